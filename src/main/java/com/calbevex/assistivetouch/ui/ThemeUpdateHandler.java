/*
 * Applies theme-update progress messages to the ThemeUpdateDialog's views on the looper thread
 * this handler is bound to. Message codes 0 to 5 set the progress maximum, switch to the download
 * layout and show progress, finish with success, finish with failure, pass on a downloaded zip, or
 * just close the dialog. currentIndex and totalCount are dialog fields that the handler reads for
 * progress and clears to zero after success or failure.
 */
package com.calbevex.assistivetouch.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.NameMap;

/**
 * 用于主题更新的处理，显示进度等
 */
final class ThemeUpdateHandler extends Handler {
    final ThemeUpdateDialog dialog;
    ThemeUpdateHandler(ThemeUpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Sets totalCount as the bar maximum; the progress values shown later by code 1 are
            // measured against it.
            case 0:
                //Max Value
                dialog.progressBar.setMax(dialog.totalCount);
                break;
            // Each code-1 message applies the whole download layout again, hiding the title, tip
            // and buttons, then shows currentIndex as bar progress and as a whole-number
            // percentage.
            case 1:
                //通过dialog显示下载界面
                dialog.descriptionText.setText(R.string.themeupdatedialog_text2);
                dialog.titleText.setVisibility(View.INVISIBLE);
                dialog.tipLayout.setVisibility(View.INVISIBLE);
                dialog.progressBar.setVisibility(View.VISIBLE);
                dialog.downloadText.setVisibility(View.VISIBLE);
                dialog.progressLayout.setVisibility(View.VISIBLE);
                dialog.buttonLayout.setVisibility(View.GONE);
                //显示进度
                dialog.progressBar.setProgress(dialog.currentIndex);
                // This divides by totalCount and shows 0% while totalCount is still 0.
                // For example, 3 of 12 items gives 3 * 100 / 12 = 25, shown as "25%".
                int downloadPercent = dialog.totalCount > 0 ? dialog.currentIndex * 100 / dialog.totalCount : 0;
                String downloadStatus = downloadPercent + "%";
                dialog.downloadText.setText(downloadStatus);
                break;
            // Success: marks the dialog canceled through setCanceled before calling cancel(), then
            // clears both counters and shows a success toast.
            case 2:
                //下载完成，重置参数
                ThemeUpdateDialog.setCanceled(dialog);
                dialog.cancel();
                dialog.currentIndex = 0;
                dialog.totalCount = 0;
                Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.updatedialog_success), Toast.LENGTH_SHORT).show();
                break;
            // Failure clears the counters before closing but skips setCanceled, then shows a
            // failure toast.
            case 3:
                dialog.currentIndex = 0;
                dialog.totalCount = 0;
                dialog.cancel();
                Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.updatedialog_failed), Toast.LENGTH_SHORT).show();
                break;
            // msg.obj must be a NameMap and the data bundle must hold the zip path under
            // themeupdate_download_path; both are handed to broadcastDownloadSuccess.
            case 4:
                NameMap map = (NameMap)msg.obj;
                Bundle bundle = msg.getData();
                String zipPath = bundle.getString("themeupdate_download_path");
                ThemeUpdateDialog.broadcastDownloadSuccess(dialog, map, zipPath);
                break;
            case 5:
                dialog.cancel();
                break;

        }
        // Unknown codes match no case and only reach the base Handler.
        super.handleMessage(msg);
    }
}
