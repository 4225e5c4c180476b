/*
 * Worker thread that passes a single theme name to removeFailedThemes on the shared ThemeManager
 * with the flag set to true. It reports any exception to both trackers instead of letting the
 * thread die.
 */
package com.calbevex.assistivetouch.theme;

import com.calbevex.easytouch.ui350.MyThemeActivity;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class ThemeFileInstallThread extends Thread {
    final ThemeManager manager;
    final String themeName;
    final MyThemeActivity activity;

    ThemeFileInstallThread(ThemeManager themeManager, String str, MyThemeActivity myThemeActivity) {
        this.manager = themeManager;
        this.themeName = str;
        this.activity = myThemeActivity;
    }

    @Override
    public final void run() {
        try {
            String[] strArr = {this.themeName};
            if (strArr.length > 0) {
                MyThemeActivity myThemeActivity = this.activity;
                // Uses the singleton from getInstance, not the manager field given to the
                // constructor.
                ThemeManager instance = ThemeManager.getInstance();
                instance.removeFailedThemes(this.activity, strArr, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsTracker.reportError(this.activity, e);
            EventTracker.logMessage(this.activity, e.getMessage());
        }
    }
}
