/*
 * Holds the cached views of one theme grid cell for reuse by ThemeAdapter, plus a link back to
 * that adapter.
 */
package com.calbevex.assistivetouch.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ThemeViewHolder
{
	final ThemeAdapter adapter;
	RelativeLayout themeLayout;
	RelativeLayout aboveLayout;
	ImageView background;
	TextView label;
	ImageView tag;
	ImageView closeButton;
	
	public ThemeViewHolder(ThemeAdapter t){
		adapter = t;
	}
}
