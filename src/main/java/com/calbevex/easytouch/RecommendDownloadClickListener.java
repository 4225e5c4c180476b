/*
 * Handles the download button in the recommendation dialog. It starts a download of the app unless
 * a task with the same key is already running, and closes the dialog either way.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.bean.AppInfo;
import com.calbevex.assistivetouch.ui.AppRecommendDialog;

/** 点击下载推荐应用开始下载应用 **/
final class RecommendDownloadClickListener implements View.OnClickListener {
    final EasyTouchService service;
    final AppInfo bean;
    final AppRecommendDialog dialog;
    
    /** 点击下载推荐应用开始下载应用 **/
    RecommendDownloadClickListener(EasyTouchService service, AppInfo bean,
            AppRecommendDialog dialog) {
        this.service = service;
        this.bean = bean;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        // Checking the app key means repeated taps start at most one task per key while that task
        // runs.
        if (!com.calbevex.assistivetouch.network.DownloadTask
                .isTaskRunning(bean.getKey())) {
            // The URL is a fixed server prefix plus the app's download path. actionHandler and the
            // key are passed to the task along with the name and file name.
            new com.calbevex.assistivetouch.network.DownloadTask(
                    service.getApplicationContext(),
                    "http://res.appstore.example:8087/" + bean.getDownloadPath(), bean.getName(),
                    bean.getFileName(), service.actionHandler, bean.getKey())
                    .startDownload();
        }
        // Dismissing outside the check closes the dialog even when no new download starts.
        dialog.dismiss();
    }
}
