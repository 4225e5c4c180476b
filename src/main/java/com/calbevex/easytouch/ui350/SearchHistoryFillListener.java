/*
 * Handles a tap on a history row's trailing icon by putting that entry's title into the search
 * input field without submitting it, then moving the cursor to the end of the text.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchHistoryFillListener implements View.OnClickListener {

    final SearchHistoryAdapter adapter;
    final int position;

    SearchHistoryFillListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        this.adapter.activity.autoCompleteView.getInputField().setText(
                (String) adapter.items.get(position).get("title"));
        this.adapter.activity.autoCompleteView.getInputField().setSelection(
                ((String) adapter.items.get(position).get("title")).length());
    }
}
