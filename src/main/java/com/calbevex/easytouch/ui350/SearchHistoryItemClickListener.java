/*
 * Handles a tap on a whole search-history row by passing that entry's title to the autocomplete
 * view's setInputTextAndNotify, whereas the icon listener only fills the field.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchHistoryItemClickListener implements View.OnClickListener {

    final SearchHistoryAdapter adapter;
    final int position;

    SearchHistoryItemClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        this.adapter.activity.autoCompleteView.setInputTextAndNotify(
                (String) adapter.items.get(position).get("title"));
    }
}
