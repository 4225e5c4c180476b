/*
 * Click handler that passes two values to the adapter's handleAction: the ThemeInfo kept in the
 * clicked view's tag and the list position fixed at construction.
 */
package com.calbevex.assistivetouch.adapter350;

import android.view.View;

import com.calbevex.assistivetouch.model.ThemeInfo;

final class ThemeItemClickListener  implements View.OnClickListener
{

    final ThemeShowAdapter adapter;
    private int position;

    public ThemeItemClickListener(ThemeShowAdapter themeShowAdapter, int position)
    {
        adapter = themeShowAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The tag must be a ThemeInfo or null, or this cast throws.
        ThemeInfo theme = (ThemeInfo) view.getTag();

        adapter.handleAction(theme, this.position);
    }
}
