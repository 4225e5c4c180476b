/*
 * Dialog offering an app update. The constructor joins the update's description parts, uses the
 * first two titles as heading and version text, and derives the local APK path from the download
 * URL. Pressing download either reports a finished download at once, when an APK already sits at
 * that path, or dismisses the dialog and starts an UpdateDialogRunnable on a new thread.
 * downloadApk streams the file into a temporary path and reports start, progress, completion or
 * failure as numbered messages through sendMessage to an UpdateHandler. downloadedBytes and
 * totalBytes are written by the downloading code and read back by refreshProgress.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.analytics.tracker.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.easytouch.ui350.AboutSettingActivity;
import com.stats.tracker.EventTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * Update Dialog
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private View divider;
    private TextView titleView;
    private LinearLayout buttonLayout;
    private Button downButton;
    private Button cancelButton;
    private TextView descriptionView;
    private String description = ""; //描述
    private String title = ""; //标题
    private String versionText = ""; //版本号
    Context context;
    /**
     * Armed by show and cleared after one download start, so extra taps on the same showing start
     * no second thread.
     */
    private boolean canDownload = false;
    /**
     * Cleared by show and set only by requestCancel; onClick checks it after a download tap.
     */
    boolean cancelRequested = false;

    // APK文件下载URL
    String url = null;
    // 文件总大小
    int totalBytes = 0;
    // 已下载部分大小
    int downloadedBytes = 0;

    /**
     * apkPath with "tmp" appended; assigned at the start of downloadApk.
     */
    String tempPath;
    /**
     * Final location of the APK, derived from the URL by StorageHelper. Whether a file exists here
     * decides if onClick downloads at all.
     */
    String apkPath;
    private Handler handler = new UpdateHandler(this);

    public UpdateDialog(Context ctx, int theme, UpdateInfo updateInfo) {
        super(ctx, theme);
        this.context = ctx;
        url = updateInfo.downloadUrl;
        // Description parts are joined with no separator between them.
        for (int i = 0; i < updateInfo.descriptions.size(); i++) {
            description += updateInfo.descriptions.get(i);
        }
        // Only the first two titles are used: index 0 is the heading in the offer layout and index
        // 1 the version text in the progress layout. Any further titles are ignored.
        for (int j = 0; j < updateInfo.titles.size(); j++) {
            if (j == 0) {
                title += updateInfo.titles.get(j);
            } else if (j == 1) {
                versionText += updateInfo.titles.get(j);
            }
        }
        apkPath = StorageHelper.getDownloadPath(context, url);
    }

    /**
     * Every status code goes through the handler rather than being acted on directly by the
     * calling thread.
     */
    final void sendMessage(int i) {
        Message m = new Message();
        m.what = i;
        handler.sendMessage(m);
    }

    // Opens the package installer for the APK at the given path
    static void installApk(UpdateDialog dialog, String path) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
        dialog.context.startActivity(intent);
    }

    /**
     * Marks the dialog for cancellation and always returns true.
     */
    static boolean requestCancel(UpdateDialog dialog) {
        dialog.cancelRequested = true;
        return true;
    }

    // Downloads the APK into a temporary file and renames it to the final path.
    // Messages sent: 0 = started, 1 = progress, 2 = finished, 3 = failed.
    static void downloadApk(UpdateDialog dialog) {
        try {
            // Writing to a separate file keeps a partial download away from apkPath, whose
            // existence onClick treats as a finished download.
            dialog.tempPath = dialog.apkPath + "tmp";
            URLConnection connection = new URL(dialog.url).openConnection();
            InputStream inputStream = connection.getInputStream();
            // getContentLength is -1 when the server gives no length. In that case, or with an
            // empty body or null stream, message 3 is sent without reading anything.
            dialog.totalBytes = connection.getContentLength();
            if (dialog.totalBytes > 0 && inputStream != null) {
                dialog.sendMessage(0);
                FileOutputStream outputStream = new FileOutputStream(dialog.tempPath);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    // Flushed after each chunk of up to 1024 bytes.
                    outputStream.flush();
                    // Running total of bytes written; refreshProgress turns it into a percentage
                    // of totalBytes.
                    dialog.downloadedBytes = read + dialog.downloadedBytes;
                    dialog.sendMessage(1);
                }
                File tempFile = new File(dialog.tempPath);
                File apkFile = new File(dialog.apkPath);
                // If a file already exists at apkPath, the rename is skipped and the existing file
                // is kept, but message 2 is still sent.
                if (tempFile.exists()) {
                    if (!apkFile.exists()) {
                        tempFile.renameTo(apkFile);
                    }
                    dialog.sendMessage(2);
                    inputStream.close();
                    outputStream.close();
                }
                return;
            }
            dialog.sendMessage(3);
        } catch (Exception e) {
            dialog.sendMessage(3);
            e.printStackTrace();
        }
    }

    /**
     * Re-inflates the progress layout on every call and sets the bar's maximum to totalBytes.
     * totalBytes must be positive because it is the divisor below; downloadApk sends messages 0
     * and 1 only after checking this.
     */
    protected final void refreshProgress() {
        setContentView(R.layout.updatedialog2);
        TextView textView = (TextView) findViewById(R.id.down_tv);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.down_pb);
        progressBar.setMax(totalBytes);
        TextView tv_title = (TextView) findViewById(R.id.tv_update_title2);
        tv_title.setText(versionText);
        progressBar.setProgress(downloadedBytes);
        // Long arithmetic keeps downloadedBytes * 100 from overflowing int. For example,
        // 30,000,000 of 60,000,000 bytes shows "50%", where int math would overflow past 2^31.
        textView.setText(downloadedBytes * 100L / totalBytes + "%");
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.down_bt:
                // An APK already at apkPath skips the download and is reported as finished through
                // message 2.
                if (StorageHelper.fileExists(apkPath)){
                    sendMessage(2);
                    break;
                } else {
                    // Only the first tap after show starts a thread, because canDownload is
                    // cleared right after.
                    if (canDownload) {
                        dismiss();
                        new Thread(new UpdateDialogRunnable(this)).start();
                        canDownload = false;
                        // Analytics are sent only when the dialog belongs to AboutSettingActivity;
                        // instanceof is already false for null.
                        if (context != null && context instanceof AboutSettingActivity) {
                            HashMap<String, String> statsMap = new HashMap<String, String>();
                            statsMap.put("type", "download");
                            AnalyticsTracker.onEvent(context.getApplicationContext(), "setting_system_more_update_click", statsMap);
                            EventTracker.onEvent(context.getApplicationContext(), "setting_system_more_update_click", "download");
                        }
                    }
                }
                // Reached after a download tap that did not break early; cancels the dialog if
                // requestCancel has run since show.
                if (cancelRequested) {
                    cancel();
                }
                break;
            case R.id.down_cancel:
                dismiss();
                if (context != null && context instanceof AboutSettingActivity) {
                    HashMap<String, String> statsMap = new HashMap<String, String>();
                    statsMap.put("type", "cancel");
                    AnalyticsTracker.onEvent(context.getApplicationContext(), "setting_system_more_update_click", statsMap);
                    EventTracker.onEvent(context.getApplicationContext(), "setting_system_more_update_click", "cancel");
                }
                break;
        }
    }

    /**
     * Inflates the offer layout with the title and description built in the constructor and sends
     * both buttons to onClick; touching outside cancels the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatedialog);
        setCanceledOnTouchOutside(true);
        divider = (View) findViewById(R.id.divide);
        titleView = (TextView) findViewById(R.id.tv_update_title);
        titleView.setText(title);
        buttonLayout = (LinearLayout) findViewById(R.id.btnlayout);
        downButton = (Button) findViewById(R.id.down_bt);
        descriptionView = (TextView) findViewById(R.id.description);
        descriptionView.setText(description);
        downButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.down_cancel);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Re-arms the download button and clears any pending cancel on every show, so a dialog shown
     * again can start another download.
     */
    @Override
    public void show() {
        canDownload = true;
        cancelRequested = false;
        super.show();
    }

}
