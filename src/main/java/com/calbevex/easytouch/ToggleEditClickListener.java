/*
 * Handles taps on the panel's full-screen window outside the dialog box.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.adapter.RecentTaskAdapter;

final class ToggleEditClickListener implements View.OnClickListener {
    final AppLauncherPanel dialog;

    ToggleEditClickListener(AppLauncherPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RecentTaskAdapter adapter = (RecentTaskAdapter) dialog.gridView
                .getAdapter();
        if (adapter != null) {
            // A tap while close buttons show only leaves edit mode, and also hides the panel if no
            // entries remain. A tap outside edit mode, or with no adapter because the list was
            // empty, hides the panel.
            if (adapter.isShowCloseButton()) {
                adapter.setShowCloseButton(false);
                if (adapter.getCount() <= 0) {
                    dialog.hide();
                }
            } else {
                dialog.hide();
            }
        } else {
            dialog.hide();
        }
    }
}
