/*
 * Marker interface joining Filterable and ListAdapter into one type, adding no methods.
 */
package com.calbevex.assistivetouch.ui;

import android.widget.Filterable;
import android.widget.ListAdapter;

public interface FilterableListAdapter extends Filterable,ListAdapter{
	
}
