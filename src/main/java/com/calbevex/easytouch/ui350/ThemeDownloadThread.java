/*
 * Runs on its own thread and asks ThemeManager to remove one theme from its failed themes, passing
 * the context and that theme's id. Any exception is printed and reported to both AnalyticsTracker
 * and EventTracker, so the thread ends quietly instead of throwing.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;

import com.analytics.sdk.AnalyticsTracker;
import com.tracking.sdk.EventTracker;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;

final class ThemeDownloadThread extends Thread {

    final ThemePreviewActivity activity;
    final Context context;
    final ThemeInfo theme;

    ThemeDownloadThread(ThemePreviewActivity activity, ThemeInfo theme,
                        Context context) {
        this.activity = activity;
        this.theme = theme;
        this.context = context;
    }

    public final void run() {
        try {
            // The array is built with exactly one id, so the length check below is always true.
            String[] themeIds = new String[]{theme.themeId};
            if (themeIds.length > 0) {
                ThemeManager.getInstance().removeFailedThemes(
                        context, themeIds, true);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            AnalyticsTracker.reportError(activity.context, exp);
            EventTracker.reportError(activity.context,
                    exp.getMessage());
        }
    }
}
