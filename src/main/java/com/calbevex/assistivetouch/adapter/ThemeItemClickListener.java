/*
 * Click handler for a theme cell. Outside edit mode, it applies the theme only when its position
 * differs from selectedIndex, moves the marker and refreshes the page. In edit mode, a click on
 * any cell leaves edit mode.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class ThemeItemClickListener implements View.OnClickListener
{
	final ThemeAdapter adapter;
	final int position;
	final String theme;
	
	ThemeItemClickListener(ThemeAdapter themeAdapter, int p, final String t)
	{
		adapter = themeAdapter;
		position  = p;
		theme = t;
	}

	@Override
	public void onClick(View view)
	{
		if (!adapter.isEditMode())
		{// 非编辑模式
			if (adapter.selectedIndex != position)
			{// 不是当前已应用的主题，则应用主题
				adapter.fragment.changeTheme(adapter.themes, theme, position);
				adapter.selectedIndex = position;
				adapter.notifyDataSetChanged();
				adapter.activity.refreshPage(adapter.allowDelete);
			}
		}
		else
		{// 编辑模式，点击关闭编辑模式。
			adapter.setEditMode(false);
			adapter.activity.setPageFlag(adapter.allowDelete, false);
		}
	}


}
