/*
 * Worker thread that copies the theme named by packageName from the theme directory into the
 * activity's files directory, deletes the folder named by fileName, and reports to the handler.
 * Success sends message 10005 with the package name in obj and the list position in arg1, then
 * closes the progress dialog one second later through ThemeCopyDismisser. Failure logs to both
 * trackers, closes the dialog at once and sends 10006.
 */
package com.calbevex.assistivetouch.theme;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import java.io.File;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class ThemeCopyThread extends Thread {
    final ThemeManager manager;
    final String packageName;
    final Activity activity;
    final String fileName;
    final ProgressDialog progressDialog;
    final Handler handler;
    final int position;

    ThemeCopyThread(ThemeManager themeManager, String str, Activity activity, String fileName, ProgressDialog progressDialog, Handler handler, int position) {
        this.manager = themeManager;
        this.packageName = str;
        this.activity = activity;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void run() {
        super.run();
        try {
            // Skipped when packageName is the host app's own package name.
            if (!this.packageName.equals(this.activity.getPackageName())) {
                ThemeManager themeManager = this.manager;
                Activity hostActivity = this.activity;
                ThemeManager.getInstance();
                themeManager.copyDirectory(hostActivity, ThemeManager.getThemeDir() + this.packageName, this.activity.getFilesDir().getAbsolutePath() + File.separator + this.packageName);
            }
            // Skipped when fileName is the theme just copied or the host package, so neither is
            // deleted; because the copy comes first, a copy error leaves the old folder in place.
            if (!this.fileName.equals(this.packageName) && !this.fileName.equals(this.activity.getPackageName())) {
                this.manager.deleteDirectory(this.activity, this.activity.getFilesDir().getAbsolutePath() + File.separator + this.fileName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AnalyticsTracker.reportError(this.activity, exception);
            EventTracker.logMessage(this.activity, exception.getMessage());
            this.progressDialog.dismiss();
            this.handler.sendEmptyMessage(10006);
            return;
        }
        Message obtainMessage = this.handler.obtainMessage(10005);
        obtainMessage.obj = this.packageName;
        obtainMessage.arg1 = this.position;
        this.handler.sendMessage(obtainMessage);
        // Posted after the message with a one-second delay, so the handler's thread processes the
        // message before the dialog closes.
        this.handler.postDelayed(new ThemeCopyDismisser(this), 1000);
    }
}
