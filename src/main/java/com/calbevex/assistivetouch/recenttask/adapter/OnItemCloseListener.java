/*
 * Receives close-button clicks with the adapter position of the clicked row.
 */
package com.calbevex.assistivetouch.recenttask.adapter;

public interface OnItemCloseListener {
	void onItemClose(int position);
}
