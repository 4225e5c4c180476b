/*
 * Caches a row's icon, label and close-button views in the row's tag.
 */
package com.calbevex.assistivetouch.recenttask.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
	public ImageView icon;
	public TextView label;
	public View closeButton;

	ViewHolder()
	{
	}
}
