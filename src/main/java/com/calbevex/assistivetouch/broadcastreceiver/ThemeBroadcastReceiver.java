/*
 * Handles the app's own theme broadcasts, each carrying a serialized ThemeInfo under "theme".
 * After a purchase it shows a toast, marks the theme paid if needed and unpacks its zip; after a
 * download it only unpacks. When a download fails it shows a toast and a notification that opens
 * ClientMainActivity, worded according to the exception type. When a theme is installed it saves
 * the package name through ThemeManager. Unpacking goes through extractTheme, which deletes the
 * zip when extraction throws.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.analytics.tracker.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.assistivetouch.helper.ZipExtractor;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.ui350.ClientMainActivity;
import com.stats.events.EventTracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.util.zip.ZipException;

public class ThemeBroadcastReceiver extends BroadcastReceiver {

    /**
     * Created with no arguments, so it is tied to the Looper of the thread that builds the
     * receiver.
     */
    private Handler handler = new Handler();

    /*
     * (non-Javadoc)
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Read once for every action; the install branch does not use it.
        ThemeInfo theme = (ThemeInfo) intent.getSerializableExtra("theme");
        if ("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS".equals(action)) {
            // 购买主题成功
            String msg = context.getString(R.string.toast_theme_purchase_success, theme.getName());
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

            ThemeManager tm = ThemeManager.getInstance();
            // Marking only when the theme is not yet paid means a repeated purchase broadcast
            // records nothing again.
            if (!tm.isThemePaid(context, theme)) {
                tm = ThemeManager.getInstance();
                tm.markThemePaid(context, theme);
            }

            extractTheme(context, theme);
        } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC".equals(action)) {
            // 下载主题成功
            extractTheme(context, theme);
        } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL".equals(action)) {
            // 下载主题失败
            theme = (ThemeInfo) intent.getSerializableExtra("theme");
            if(theme != null){
                String tips = context.getString(R.string.toast_theme_download_fail, theme.getName());
                Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            }            
            
            // Without a theme there is no name or icon URL for the notification, so nothing
            // further is shown.
            if (theme == null) {
                return;
            }
            Throwable exception = (Throwable) intent.getSerializableExtra("exception");

            String title, msg;
            // A missing exception fails every instanceof test and gets the generic error text, the
            // same as FileNotFoundException. Only a timeout differs, and then the theme name goes
            // into the title instead of the body.
            if (exception instanceof FileNotFoundException) {
                title = context.getString(R.string.notification_theme_download_error_title);
                msg = context.getString(R.string.notification_theme_download_error_text,
                        theme.getName());
            } else if (exception instanceof SocketTimeoutException) {
                title = context.getString(R.string.notification_theme_download_timeout_title,
                        theme.getName());
                msg = context.getString(R.string.notification_theme_download_timeout_text);
            } else {
                title = context.getString(R.string.notification_theme_download_error_title);
                msg = context.getString(R.string.notification_theme_download_error_text,
                        theme.getName());
            }

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.ic_notification);

            // The icon is looked up in the image loader's disk cache by its URL. The large icon is
            // set only when that cached file exists and can be read.
            File imageFile = ImageLoaderConfig.getImageLoader(context).getDiskCache().get(theme.iconUrl);
            if (imageFile.exists() && imageFile.canRead()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                builder.setLargeIcon(bitmap);
            }

            builder.setContentTitle(title);
            builder.setContentText(msg);

            Intent targetIntent = new Intent(context, ClientMainActivity.class);
            // The current time, cast to int, is used as both the request code and the notification
            // id. Each failure therefore gets its own PendingIntent and notification instead of
            // replacing an earlier one.
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    (int) System.currentTimeMillis(), targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);

            // Tapping the notification opens the main screen and dismisses the notification.
            builder.setAutoCancel(true);
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        } else if ("com.calbevex.intent.ACTION_THEME_INSTALL_SUCC".equals(action)) {
            // getStringExtra gives null when the extra is absent, and that null is passed to
            // saveThemePackageName unchanged.
            String packageName = intent.getStringExtra("package_name");
            // 主题安装成功，保存包名
            ThemeManager tm = ThemeManager.getInstance();
            tm.saveThemePackageName(packageName);
        }
    }

    /**
     * A null info is ignored. The archive path is getThemeDir() joined directly with fileName plus
     * ".zip", so for fileName "ocean" it is getThemeDir() + "ocean.zip", and it is unpacked into
     * that same theme directory.
     */
    private static void extractTheme(Context context, ThemeInfo info){
        if (info == null)
            return;

        File file = new File(ThemeManager.getThemeDir() + info.fileName
                + ".zip");
        try {
            ZipExtractor.extractZip(file, ThemeManager.getThemeDir());
        } catch (ZipException e) {
            ThemeManager.deleteFileRecursively(file);
            e.printStackTrace();
        } catch (Exception e) {
            ThemeManager.deleteFileRecursively(file);
            AnalyticsTracker.reportException(context, e);
            EventTracker.reportError(context, e.getMessage());
            e.printStackTrace();
        }
    }
}
