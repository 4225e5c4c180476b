/*
 * Backs a list view with an ArrayList: getView inflates a row only when no recycled view is given,
 * using getItemId as the layout resource id, then lets the subclass's bindView fill it and returns
 * whatever bindView returns.
 */
package com.calbevex.simpletools.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 
 * 简单的ListAdapter，getItemId 返回的值作为条目的布局资源 id
 *
 * @param <E>
 */
public abstract class ListAdapter2<E> extends BaseAdapter {

	private ArrayList<E> items;
	public ListAdapter2( ArrayList<E> items ) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem( int position ) {
		return items.get( position );
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		View view = convertView;
		if( view == null ) {
			// With a null root, the layout is inflated without any parent layout params.
			view = ( (LayoutInflater) parent.getContext().getSystemService( "layout_inflater" ) ).inflate( (int)getItemId( position ), null );
		}
		view = bindView( position, view, parent );
		return view;
	}
	
	public abstract View bindView( int position, View convertView, ViewGroup group );

}
