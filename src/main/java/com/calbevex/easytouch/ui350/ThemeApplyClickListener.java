/*
 * Handles a click by opening the URL of the previewed theme through SystemIntents.openUrl, using
 * the preview activity's stored context.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

import com.calbevex.assistivetouch.helper.SystemIntents;

final class ThemeApplyClickListener implements View.OnClickListener {

    final ThemePreviewActivity activity;

    ThemeApplyClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SystemIntents.openUrl(this.activity.context, this.activity.theme.url);
    }
}
