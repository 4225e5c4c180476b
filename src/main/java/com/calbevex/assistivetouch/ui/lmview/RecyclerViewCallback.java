/*
 * Empty marker type for the callback the grid layout manager holds.
 */
package com.calbevex.assistivetouch.ui.lmview;

public interface RecyclerViewCallback {
}
