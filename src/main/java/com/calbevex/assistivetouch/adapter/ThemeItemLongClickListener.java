/*
 * A long press toggles edit mode only when there is something to delete: at least one theme if
 * position 0 may be deleted, otherwise at least two. The page flag follows the new mode.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class ThemeItemLongClickListener implements View.OnLongClickListener
{
	final ThemeAdapter adapter;
	ThemeItemLongClickListener(ThemeAdapter themeAdapter){
		adapter = themeAdapter;
	}
	@Override
    public boolean onLongClick(final View v)
	{
		if (((adapter.themes.size() > 0
				&& adapter.allowDelete)
				|| (adapter.themes.size() > 1 && !adapter.allowDelete)))
		{
			adapter.setEditMode(!adapter.isEditMode());
            adapter.notifyDataSetChanged();
			adapter.activity.setPageFlag(adapter.allowDelete, adapter.editMode);
		}
		return true;
    }

}
