/*
 * Row holder stored as the cell's tag, carrying the row's grid, its letter button and the letter
 * the cell was inflated for.
 */
package com.calbevex.assistivetouch.adapter;

import android.widget.Button;

import com.calbevex.assistivetouch.ui.FullShowGridView;

public final class AppListViewHolder {

	public FullShowGridView gridView;
	public Button letterButton;
	public String letter;
	
	final AppListAdapter2 owner;

	public AppListViewHolder(AppListAdapter2 owner){
		this.owner = owner;
	}
}
