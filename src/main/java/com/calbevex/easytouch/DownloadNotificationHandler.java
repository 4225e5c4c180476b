/*
 * Dispatches download-related messages on the service's thread. msg.what picks the action, and
 * arg2 carries the download id, which keys both the notification manager and the
 * downloadNotifications map of builders. Code 1 posts a notification named by obj; 2 updates its
 * percent from arg1; 0 cancels it; 3 cancels it, starts the installer task and opens the package
 * file whose path is in obj. Codes 11 and 12 pass obj on to the service's recommended-app and
 * first-favor-slot helpers.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.calbevex.assistivetouch.theme.ThemeTaskManager;

import java.util.ArrayList;
import java.util.Iterator;

/** 处理下载通知、安装及预览消息 **/
final class DownloadNotificationHandler extends Handler {
    final EasyTouchService service;
    
    DownloadNotificationHandler(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        java.lang.Object key;
        int downloadId;
        int progress;
        switch (msg.what) {
        case 0:
            downloadId = msg.arg2;
            // Cancelling and removing from the map go together, so later progress refreshes no
            // longer re-post this id.
            service.notificationManager
                    .cancel(downloadId);
            service.downloadNotifications.remove(Integer.valueOf(downloadId));
            break;
        case 1:
            String downloadName = (String) msg.obj;
            EasyTouchService.showDownloadNotification(service, downloadName, msg.arg2);
            break;
        case 2:
            downloadId = msg.arg2;
            progress = msg.arg1;
            // 限制通知刷新频率
            if (System.currentTimeMillis() - service.lastActionTime > 50) {
                Iterator iterator = service.downloadNotifications.keySet().iterator();
                while (iterator.hasNext()) {
                    key = iterator.next();
                    int notifyId = ((Integer) key).intValue();
                    java.lang.Object builder = service.downloadNotifications
                            .get(notifyId);
                    // Only the matching builder gets new text and a determinate 0–100 bar. For
                    // example, progress 42 shows "42%" with the bar at 42 of 100.
                    if (notifyId == downloadId) {
                        ((NotificationCompat.Builder) builder)
                                .setContentText(progress
                                        + "%");
                        ((NotificationCompat.Builder) builder).setProgress(
                                100, progress, false);
                    }
                    // Every entry in the map is re-posted, not only the one that changed.
                    service.notificationManager.notify(notifyId,
                            ((NotificationCompat.Builder) builder).build());
                }
                // The timestamp moves only when a refresh actually ran, so the 50 ms window counts
                // from the last real update.
                service.lastActionTime = System.currentTimeMillis();
            }
            break;
        case 3:
            downloadId = msg.arg2;
            service.notificationManager
                    .cancel(downloadId);
            service.downloadNotifications.remove(Integer.valueOf(downloadId));
            String url = (String) msg.obj;
            // The installer task object is created on first use and reused for later completed
            // downloads.
            if (service.appInstaller == null) {
                service.appInstaller = new ThemeTaskManager(
                        service.getApplicationContext(), service.actionHandler);
            }
            service.appInstaller.startSyncTask(downloadId);
            Intent intentInstall = new Intent("android.intent.action.VIEW");
            intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentInstall.setDataAndType(Uri.parse("file://" + url),
                    "application/vnd.android.package-archive");
            service.startActivity(intentInstall);
            break;
        case 11:
            EasyTouchService.showRecommendedApps(service, (ArrayList) msg.obj);
            break;
        case 12:
            key = msg.obj;
            EasyTouchService.refreshFirstFavorSlot(service, ((Boolean) key).booleanValue());
            break;
        default:
            break;
        }
    }
}
