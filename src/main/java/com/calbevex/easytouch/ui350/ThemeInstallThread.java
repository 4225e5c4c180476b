/*
 * Background thread that reports a "download" statistic for the activity's messageId through
 * ThemeManager. Any failure is printed and reported to both trackers, so a failed report never
 * leaves this thread as an uncaught exception.
 */
package com.calbevex.easytouch.ui350;


import com.analytics.sdk.AnalyticsTracker;
import com.tracking.sdk.EventTracker;
import com.calbevex.assistivetouch.theme.ThemeManager;

final class ThemeInstallThread extends Thread {

    final ThemePreviewActivity activity;

    ThemeInstallThread(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            ThemeManager.getInstance();
            ThemeManager.reportThemeStatistic(
                    activity.context,
                    activity.messageId, "download");
        } catch (Exception e) {
            AnalyticsTracker.reportError(this.activity.context, e);
            EventTracker.reportError(this.activity.context, e.getMessage());
            e.printStackTrace();
        }

    }
}
