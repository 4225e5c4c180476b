/*
 * Shows theme entries in a grid of equal cells, each with a preview image, a name, a selected
 * marker and, in edit mode, a delete button. Entries are strings: one equal to the app's package
 * name is the built-in default theme, and any other is read through ThemeManager. Click,
 * long-click and delete listeners are made on every bind. They read and write the adapter's
 * package-visible fields (themes, selectedIndex, editMode, allowDelete) and call back into the
 * fragment and activity.
 */
package com.calbevex.assistivetouch.adapter;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.tracker.AnalyticsTracker;
import com.events.tracker.EventTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.MyThemeFragment;
import com.calbevex.easytouch.ui350.MyThemeActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThemeAdapter extends BaseAdapter
{
	ArrayList<String> themes = new ArrayList<String>();
	/**
	 * -1 matches no position, so no cell shows the selected marker.
	 */
	int selectedIndex = -1;

	boolean editMode;
	/**
	 * When false, position 0 gets no delete button in edit mode, and a long press needs more than
	 * one theme before edit mode can start.
	 */
	boolean allowDelete;
	private LayoutInflater inflater;

	DisplayMetrics metrics;
	private int itemWidth;

	MyThemeFragment fragment;
	MyThemeActivity activity;

	public ThemeAdapter(final MyThemeFragment fragment, final ArrayList<String> themes, final int selectedIndex, final boolean allowDelete)
	{
		this.fragment = fragment;
		// The fragment must already be attached to a MyThemeActivity, since the inflater, display
		// metrics and resources all come from it.
		this.activity = (MyThemeActivity) fragment.getActivity();
		this.themes = themes;
		this.editMode = false;
		this.selectedIndex = selectedIndex;
		this.allowDelete = allowDelete;
		inflater = LayoutInflater.from(activity);
		metrics = activity.getResources().getDisplayMetrics();
		// Cell width is a third of the screen width, with 48dp taken off first below API 21. At
		// 1080 px and density 3 on API 19, that is (1080 - 144) / 3 = 312; on API 21 and above it
		// is 360.
		itemWidth = (metrics.widthPixels - (Build.VERSION.SDK_INT >= 21 ? 0 : (int) (48.0F * metrics.density))) / 3;
	}

	/**
	 * This does not refresh the grid; the marker moves only after the next notifyDataSetChanged.
	 */
	public final void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
	}
	public final void setThemes( final ArrayList<String> themes, int selectedIndex) {
		this.themes = themes;
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	public final void setEditMode(final boolean editMode)
	{
		this.editMode = editMode;
		// Only entering edit mode is reported to the trackers; leaving it is not.
		if (editMode) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("type", "edit");
			AnalyticsTracker.onEvent(activity, "mytheme", map);
			EventTracker.onEvent(activity, "mytheme", "edit");
		}
		notifyDataSetChanged();
	}

	public final boolean isEditMode()
	{
		return editMode;
	}

	@Override
	public int getCount() {
		return themes.size();
	}

	@Override
	public Object getItem(int position) {
		return themes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ThemeViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recycler_item_layout, parent, false);
			holder = new ThemeViewHolder(this);

			holder.themeLayout = (RelativeLayout) convertView.findViewById(R.id.theme_0);
			holder.aboveLayout = (RelativeLayout) convertView.findViewById(R.id.re_above);
			holder.background = (ImageView) convertView.findViewById(R.id.item_theme_bg_0);
			holder.label = (TextView) convertView.findViewById(R.id.item_theme_label_0);
			holder.tag = (ImageView) convertView.findViewById(R.id.item_theme_imagetag_0);
			holder.tag.setVisibility(View.GONE);
			holder.closeButton = (ImageView) convertView.findViewById(R.id.ic_item_close_0);
			// The upper area is 90% of the cell width, truncated: 312 * 0.9 = 280.8 gives 280.
			holder.aboveLayout.getLayoutParams().height = (int) ( itemWidth * 0.9);
			convertView.setTag(holder);
		}else{
			holder = (ThemeViewHolder)convertView.getTag();
		}

		final String themeName = themes.get(position);
		// The entry equal to the app's own package name shows the bundled launcher icon and the
		// default_theme string instead of ThemeManager data.
		if (themeName.equals(activity.getPackageName()))
		{
			final String appName = activity.getResources().getString(R.string.default_theme);
			holder.background.setImageResource(R.drawable.ic_launcher);
			holder.label.setText(appName);
		}
		else
		{
			final String appName = ThemeManager.getInstance().readThemeName(themeName).toString();
			Bitmap bitmap = ThemeManager.getInstance().loadLauncherIcon(themeName);
			holder.background.setImageBitmap(bitmap);
			holder.label.setText(appName);
		}

		if (editMode)
		{
			if (position == 0
					&& allowDelete == false)
			{
				//default theme is always there and not deletable
				holder.closeButton.setVisibility(View.GONE);
			}
			else
			{
				// Every other position shows the close button in edit mode.
				holder.closeButton.setVisibility(View.VISIBLE);
			}

			// A new delete listener is bound on every bind in edit mode, capturing this row's
			// theme name and position, so a recycled cell never deletes its previous entry.
			holder.closeButton.setOnClickListener(new ThemeDeleteClickListener(this,themeName, position));
		}
		else{
			holder.closeButton.setVisibility(View.GONE);
		}

		// Both branches set the marker's visibility, so a recycled cell never keeps a stale
		// marker.
		if (selectedIndex == position)
		{
			holder.tag.setImageResource(R.drawable.my_theme_selected);
			holder.tag.setVisibility(View.VISIBLE);
		}
		else{
			holder.tag.setVisibility(View.GONE);
		}

		// Click and long-click listeners are replaced on each bind so a recycled cell acts on its
		// current position and theme.
		holder.themeLayout.setClickable(true);
		holder.themeLayout.setOnClickListener(new ThemeItemClickListener(this, position, themeName));
		holder.themeLayout.setOnLongClickListener(new ThemeItemLongClickListener(this));
		return convertView;
	}

}
