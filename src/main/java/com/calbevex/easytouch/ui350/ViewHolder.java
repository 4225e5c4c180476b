/*
 * Caches the three child views of one search-history row, so recycled rows skip repeated view
 * lookups.
 */
package com.calbevex.easytouch.ui350;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {

    final SearchHistoryAdapter adapter;
    public ImageView end;
    public ImageView icon;
    public TextView text;

    public ViewHolder(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
