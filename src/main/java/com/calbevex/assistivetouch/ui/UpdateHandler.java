/*
 * Applies app-update download messages to the UpdateDialog: code 0 shows it, 1 refreshes progress,
 * 2 handles a finished download and 3 a failed one. downloadedBytes and totalBytes are dialog
 * fields reset to zero after either outcome.
 */
package com.calbevex.assistivetouch.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;

/**
 * 处理下载程序的消息，如显示进度，下载完成，失败
 */
final class UpdateHandler extends Handler {
    final UpdateDialog dialog;
    UpdateHandler(UpdateDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                dialog.show();
                break;
            case 1:
                // The progress refresh is skipped while the dialog is not showing.
                if (dialog.isShowing()) {
                    dialog.refreshProgress();
                }
                break;
            // On success the dialog closes and both counters reset before installApk is called
            // with the dialog's apkPath; a success toast follows.
            case 2:
                dialog.dismiss();
                dialog.cancel();
                dialog.downloadedBytes = 0;
                dialog.totalBytes = 0;
                UpdateDialog.installApk(dialog, dialog.apkPath);
                Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.updatedialog_success), Toast.LENGTH_SHORT).show();
                break;
            // On failure the counters are reset and the dialog cancelled without any install, then
            // a failure toast appears.
            case 3:
                dialog.downloadedBytes = 0;
                dialog.totalBytes = 0;
                dialog.cancel();
                Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.updatedialog_failed), Toast.LENGTH_SHORT).show();
                break;
        }
        super.handleMessage(msg);
    }
}
