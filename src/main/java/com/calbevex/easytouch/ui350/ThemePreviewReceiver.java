/*
 * Receives theme broadcasts for the preview screen and updates the one theme the activity shows.
 * An unzip-start broadcast posts the installing dialog to the activity's handler. Download
 * progress for that theme refreshes its buttons. A purchase or download success shows a snackbar
 * and hands the broadcast's theme to activity.installTheme. A download failure picks a message
 * from the failure's class, sets status 2 on the theme and, when it is the previewed theme,
 * refreshes the buttons with true. The receiver works through the activity's handler, theme,
 * downloadButton and context.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;

import com.tracking.sdk.EventTracker;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.common.download.error.DownloadException;
import com.calbevex.common.download.error.DownloadStopException;
import com.calbevex.assistivetouch.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

final class ThemePreviewReceiver extends BroadcastReceiver {

    final ThemePreviewActivity activity;

    ThemePreviewReceiver(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.calbevex.intent.ACTION_THEME_UPZIP_START".equals(action)) {
            // The dialog is posted to the handler rather than shown here, so it runs as a queued
            // step on the handler's thread.
            activity.handler.post(new ShowInstallingDialogRunnable(this));
        } else if ("com.calbevex.assistivetouch.ACTION_THEME_DOWNLOAD_PROGRESS"
                    .equals(action)) {
                // A missing progress extra reads as 0, which passes the check below; only values
                // above 100, such as 101, are ignored.
                int downloadProgress = intent.getIntExtra(
                        "progress", 0);
                if (downloadProgress <= 100) {
                    ThemeInfo themeInfo = (ThemeInfo) intent
                            .getSerializableExtra("theme");
                    // Only a broadcast for the theme this activity previews refreshes the buttons;
                    // progress for other themes, or with no theme extra, is dropped.
                    if (themeInfo != null
                            && themeInfo.themeId
                            .equals(activity.theme.themeId)) {
                        activity.refreshButtons(
                                false);
                    }
                }
        } else if ("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS"
                    .equals(action)) {
                ThemeInfo themeInfo = (ThemeInfo) intent
                        .getSerializableExtra("theme");
                // The message is the formatted success string followed by ":" and the display
                // name, so a theme named Ocean ends with ":Ocean".
                Snackbar.make(activity.downloadButton, context
                        .getString(R.string.updatedialog_success, themeInfo.getDisplayName())
                        + ":" + themeInfo.getDisplayName(), Snackbar.LENGTH_LONG).show();
                // Installation starts after the snackbar and uses the theme carried in the
                // broadcast, not activity.theme.
                activity.installTheme(context, themeInfo);
                String channel = ThemeManager
                            .getThemeChannel(activity.context);
                HashMap<String, String> classifyInfo = new HashMap<String, String>();
                classifyInfo.put(channel, themeInfo.themeId);
                classifyInfo.put("name", themeInfo.name);
                // The success is sent to EventTracker as theme_download_success with the theme id.
                EventTracker.onEvent(activity.context,
                        "theme_download_success", themeInfo.themeId);
            } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC"
                    .equals(action)) {
                    // This follows the purchase path, a snackbar and then installTheme, but sends
                    // no tracking event.
                    ThemeInfo themeInfo = (ThemeInfo) intent
                            .getSerializableExtra("theme");
                    int sort = ((Integer) intent
                            .getSerializableExtra("position"))
                            .intValue();
                    Snackbar.make(activity.downloadButton, context
                            .getString(R.string.updatedialog_success, themeInfo.getDisplayName())
                            + ":" + themeInfo.getDisplayName(), Snackbar.LENGTH_LONG).show();
                    activity.installTheme(context, themeInfo);
                } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL"
                            .equals(action)) {
                    // exception holds the ThemeInfo of the failed download, and its display name
                    // fills every failure message below.
                    ThemeInfo exception = (ThemeInfo) intent
                            .getSerializableExtra("theme");
                    try {
                        // The failure type arrives as a Class object. It is read as a Serializable
                        // first and, when that gives null, from the parcelable extra.
                        Class<?> exception_class = (Class<?>) intent
                                .getSerializableExtra("exception");
                        if (exception_class == null) {
                            exception_class = (Class<?>) (Object) intent
                                    .getParcelableExtra("exception");
                        }

                        if (exception_class != null) {
                            // Each branch compares the exact class with equals, so a subclass does
                            // not match its parent's branch; any class not named here falls
                            // through to the generic download-failure message.
                            if (exception_class
                                    .equals(DownloadStopException.class)) {
                                Snackbar.make(activity.downloadButton, context
                                        .getString(
                                                R.string.toast_server_error, exception.getDisplayName()),
                                        Snackbar.LENGTH_LONG)
                                        .show();
                            } else if (exception_class
                                    .equals(ConnectTimeoutException.class)
                                    || exception_class
                                    .equals(SocketTimeoutException.class)) {
                                // Connect and socket time-outs share the time-out message, and
                                // SocketException further down uses it too.
                                Snackbar.make(activity.downloadButton, context
                                        .getString(
                                                R.string.toast_socket_time_out, exception.getDisplayName()),
                                        Snackbar.LENGTH_LONG)
                                        .show();
                            } else if (exception_class
                                    .equals(DownloadException.class)
                                    || exception_class
                                    .equals(HttpHostConnectException.class)) {
                                // DownloadException and HttpHostConnectException both show the
                                // network error message.
                                Snackbar.make(activity.downloadButton, context
                                        .getString(
                                                R.string.toast_network_error, exception.getDisplayName()),
                                        Snackbar.LENGTH_LONG).show();
                            } else if (exception_class
                                    .equals(IOException.class)) {
                                Snackbar.make(activity.downloadButton, context
                                        .getString(R.string.toast_io_exception, exception
                                                .getDisplayName()), Snackbar.LENGTH_LONG).show();
                            } else if (exception_class
                                    .equals(SocketException.class)) {
                                Snackbar.make(activity.downloadButton, context
                                        .getString(
                                                R.string.toast_socket_time_out, exception.getDisplayName()),
                                        Snackbar.LENGTH_LONG)
                                        .show();
                            } else if (exception_class
                                    .equals(FileNotFoundException.class)) {
                                Snackbar.make(activity.downloadButton, context
                                        .getString(R.string.toast_file_not_found, exception
                                                .getDisplayName()), Snackbar.LENGTH_LONG)
                                        .show();
                            } else {
                                Snackbar.make(activity.downloadButton, context
                                        .getString(
                                                R.string.toast_theme_download_fail, exception.getDisplayName()),
                                        Snackbar.LENGTH_LONG).show();
                            }
                        }
                        // Any exception inside this try, including one from the snackbar calls, is
                        // printed and swallowed, so the status update below always runs.
                        exception_class.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The status is set on the broadcast's copy even when that copy belongs to
                    // another theme.
                    if (exception != null) {
                        exception.status = 2;
                    }
                    // Only a failure for the previewed theme changes activity.theme and refreshes
                    // with true, the opposite flag to the progress path.
                    if (exception != null && exception.themeId.equals(activity.theme.themeId)) {
                        activity.theme.status = 2;
                        activity.refreshButtons(true);
                    }
                }
    }
}
