/*
 * Worker thread that removes a theme. When asked, it deletes the old theme's folder under the
 * activity's files directory; it then deletes the given file tree, dismisses the progress dialog
 * and sends message 10003 to the handler.
 */
package com.calbevex.assistivetouch.theme;

import android.app.ProgressDialog;
import android.os.Handler;

import com.calbevex.easytouch.ui350.MyThemeActivity;

import java.io.File;

final class ThemeCleanupThread extends Thread {
    final ThemeManager manager;
    final boolean deleteOld;
    final String fileName;
    final MyThemeActivity activity;
    final File file;
    final ProgressDialog progressDialog;
    final Handler handler;

    ThemeCleanupThread(ThemeManager themeManager, boolean z, String str, MyThemeActivity myThemeActivity, File file2, ProgressDialog progressDialog2, Handler handler2) {
        this.manager = themeManager;
        this.deleteOld = z;
        this.fileName = str;
        this.activity = myThemeActivity;
        this.file = file2;
        this.progressDialog = progressDialog2;
        this.handler = handler2;
    }

    @Override
    public final void run() {
        super.run();
        // A fileName equal to the package name is never deleted from the files directory, even
        // with deleteOld set.
        if (this.deleteOld && !this.fileName.equals(this.activity.getPackageName())) {
            this.manager.deleteDirectory(this.activity, this.activity.getFilesDir().getAbsolutePath() + File.separator + this.fileName);
        }
        ThemeManager.deleteFileRecursively(this.file);
        this.progressDialog.dismiss();
        this.handler.sendEmptyMessage(10003);
    }
}
