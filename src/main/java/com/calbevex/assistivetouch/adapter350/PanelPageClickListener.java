/*
 * Keeps the adapter that creates it and switches on the clicked view's id, but no id has a branch,
 * so onClick does nothing.
 */
package com.calbevex.assistivetouch.adapter350;

import android.view.View;

public final class PanelPageClickListener implements View.OnClickListener {
    final PanelSettingAdapter adapter;

    public PanelPageClickListener(PanelSettingAdapter panelSettingAdapter) {
        adapter = panelSettingAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
