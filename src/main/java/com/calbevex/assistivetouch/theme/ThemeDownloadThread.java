/*
 * Worker thread that copies the theme named by fileName into the activity's files directory,
 * removes the folder named by packageName, and reports to the handler; the roles of the two names
 * are the reverse of ThemeCopyThread. Success sends 10005 or 10002, chosen by resultType, with
 * fileName in obj and position in arg1, then closes the dialog a second later. Failure logs to
 * both trackers, closes the dialog and sends 10006.
 */
package com.calbevex.assistivetouch.theme;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import java.io.File;

import com.analytics.tracker.AnalyticsTracker;
import com.stats.tracker.EventTracker;

final class ThemeDownloadThread extends Thread {
    final ThemeManager manager;
    final String packageName;
    final String fileName;
    final Activity activity;
    final ProgressDialog progressDialog;
    final Handler handler;
    final int resultType;
    final int position;

    ThemeDownloadThread(ThemeManager themeManager, String str, String fileName, Activity activity, ProgressDialog progressDialog, Handler handler, int resultType, int position) {
        this.manager = themeManager;
        this.packageName = str;
        this.fileName = fileName;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.handler = handler;
        this.resultType = resultType;
        this.position = position;
    }

    @Override
    public final void run() {
        super.run();
        try {
            // Both steps are skipped when the two names match. With packageName "a", fileName "b"
            // and host "h", "b" is copied and "a" deleted; with fileName "h", only "a" is deleted.
            if (!this.packageName.equals(this.fileName) && !this.fileName.equals(this.activity.getPackageName())) {
                ThemeManager themeManager = this.manager;
                Activity hostActivity = this.activity;
                ThemeManager.getInstance();
                themeManager.copyDirectory(hostActivity, ThemeManager.getThemeDir() + this.fileName, this.activity.getFilesDir().getAbsolutePath() + File.separator + this.fileName);
            }
            if (!this.packageName.equals(this.fileName) && !this.packageName.equals(this.activity.getPackageName())) {
                this.manager.deleteDirectory(this.activity, this.activity.getFilesDir().getAbsolutePath() + File.separator + this.packageName);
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
        // resultType 0 gives 10005, 1 gives 10002, and any other value keeps the 10005 message
        // obtained above.
        if (this.resultType == 0) {
            obtainMessage = this.handler.obtainMessage(10005);
        } else if (this.resultType == 1) {
            obtainMessage = this.handler.obtainMessage(10002);
        }
        obtainMessage.obj = this.fileName;
        obtainMessage.arg1 = this.position;
        this.handler.sendMessage(obtainMessage);
        // Delayed one second so the message is handled before ThemeProgressDismisser closes the
        // dialog.
        this.handler.postDelayed(new ThemeProgressDismisser(this), 1000);
    }
}
