/*
 * Delete-button handler that has the fragment delete the captured theme at its captured position
 * from the adapter's list, then refreshes the grid.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class ThemeDeleteClickListener implements View.OnClickListener
{
	final ThemeAdapter adapter;
	final String theme;
	final int position;
	ThemeDeleteClickListener(ThemeAdapter themeAdapter, final String t, int p)
	{
		adapter = themeAdapter;
		theme = t;
		position = p;
	}

	@Override
    public void onClick(final View v)
	{
		adapter.fragment.deleteTheme(adapter.themes, theme, position);
		adapter.notifyDataSetChanged();
    }

}
