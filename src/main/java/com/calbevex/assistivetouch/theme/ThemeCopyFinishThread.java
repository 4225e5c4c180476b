/*
 * Worker thread that copies the theme named by packageName into the activity's files directory and
 * removes the folder named by fileName. On success it sends message 10005 carrying the package
 * name. On failure it logs the error to both trackers and sends 10006. It mirrors ThemeCopyThread
 * without a progress dialog or list position.
 */
package com.calbevex.assistivetouch.theme;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.File;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class ThemeCopyFinishThread extends Thread {
    final ThemeManager manager;
    final String packageName;
    final Activity activity;
    final String fileName;
    final Handler handler;

    ThemeCopyFinishThread(ThemeManager themeManager, String str, Activity activity, String fileName, Handler handler) {
        this.manager = themeManager;
        this.packageName = str;
        this.activity = activity;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public final void run() {
        super.run();
        try {
            // Skipped for the host app's own package; any other theme is copied from the theme
            // directory into files/<packageName>.
            if (!this.packageName.equals(this.activity.getPackageName())) {
                ThemeManager themeManager = this.manager;
                Activity hostActivity = this.activity;
                ThemeManager.getInstance();
                themeManager.copyDirectory(hostActivity, ThemeManager.getThemeDir() + this.packageName, this.activity.getFilesDir().getAbsolutePath() + File.separator + this.packageName);
            }
            // The copy runs before the delete, so a failed copy throws before the old folder is
            // removed; these checks keep the new theme and the host package from being deleted.
            if (!this.fileName.equals(this.packageName) && !this.fileName.equals(this.activity.getPackageName())) {
                this.manager.deleteDirectory(this.activity, this.activity.getFilesDir().getAbsolutePath() + File.separator + this.fileName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AnalyticsTracker.reportError(this.activity, exception);
            EventTracker.logMessage(this.activity, exception.getMessage());
            this.handler.sendEmptyMessage(10006);
            return;
        }
        Message obtainMessage = this.handler.obtainMessage(10005);
        obtainMessage.obj = this.packageName;
        this.handler.sendMessage(obtainMessage);
    }
}
