/*
 * Handles theme broadcasts by intent action, each carrying a serialized ThemeInfo under "theme". A
 * purchase success shows a toast, marks the theme paid, and unzips its archive, while a download
 * success only unzips. A download failure shows a toast and posts a notification whose wording
 * depends on the failure class, and tapping it opens ClientMainActivity. An install success stores
 * the package name sent with the intent.
 */
package com.calbevex.assistivetouch.broadcastreceiver350;

import android.app.Notification;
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

import com.d.a.b_2;
import com.e.a.a_2;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.helper.ZipExtractor;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.easytouch.ui350.ClientMainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.util.zip.ZipException;

public class ThemeBroadcastReceiver extends BroadcastReceiver {

    private Handler handler = new Handler();

    /**
     * Expects the archive at the theme directory plus fileName plus ".zip" and extracts it into
     * that same directory; a null theme does nothing. On any failure the archive is deleted.
     */
    private static void unzipTheme(Context context, ThemeInfo theme) {
        if (theme == null) {
            return;
        }
        File file = new File(ThemeManager.getThemeDir() + theme.fileName + ".zip");

        try {
            ZipExtractor.extractZip(file, ThemeManager.getThemeDir());
        } catch (ZipException e) {
            ThemeManager.deleteFileRecursively(file);
            e.printStackTrace();
        } catch (Exception e) {
            ThemeManager.deleteFileRecursively(file);
            b_2.a(context, e);
            a_2.b(context, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();

        final ThemeInfo theme = (ThemeInfo) intent.getSerializableExtra("theme");

        if ("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS".equals(action)) {
            Toast.makeText(context, context.getString(R.string.toast_theme_purchase_success, theme.getName()), Toast.LENGTH_LONG).show();
            // The check marks the theme paid only when it is not already recorded as paid.
            if (!ThemeManager.getInstance().isThemePaid(context, theme)) {
                ThemeManager.getInstance().markThemePaid(context, theme);
            }
            unzipTheme(context, theme);
        } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC".equals(action)) {
            unzipTheme(context, theme);
        } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL".equals(action)) {

            // Without a theme there is no name for the toast or notification, so the method
            // returns before building either.
            final ThemeInfo failedTheme = (ThemeInfo) intent.getSerializableExtra("theme");
            if (failedTheme != null) {
                Toast.makeText(context, context.getString(R.string.toast_theme_download_fail, failedTheme.getName()), Toast.LENGTH_LONG).show();
            } else {
                return;
            }

            // DownloadService sends the failure's class, not the failure itself.
            Class<?> exception = (Class<?>) intent.getSerializableExtra("exception");
            String title, content;
            // Classes are compared by equality, so a subclass of either exception takes the
            // default branch. Only the timeout case puts the theme name in the title; a
            // FileNotFoundException and an unknown class both give the generic error title with
            // the name in the text.
            if (FileNotFoundException.class.equals(exception)) {
                title = context.getString(R.string.notification_theme_download_error_title);
                content = context.getString(R.string.notification_theme_download_error_text, failedTheme.getName());
            } else if (SocketTimeoutException.class.equals(exception)) {
                title = context.getString(R.string.notification_theme_download_timeout_title, failedTheme.getName());
                content = context.getString(R.string.notification_theme_download_timeout_text);
            } else {
                title = context.getString(R.string.notification_theme_download_error_title);
                content = context.getString(R.string.notification_theme_download_error_text, failedTheme.getName());
            }
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context);
            builder.setSmallIcon(R.drawable.ic_notification);
            File file;
            // The cached icon file is found by the theme's icon URL and becomes the large icon
            // only if it exists and is readable.
            file = ImageLoaderConfig.getImageLoader(context).getDiskCache()
                    .get(failedTheme.iconUrl);
            if (file.exists() && file.canRead()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                builder.setLargeIcon(bitmap);
            }
            builder.setContentTitle(title);
            builder.setContentText(content);
            Intent mainIntent = new Intent(context, ClientMainActivity.class);
            // The current time, cast to int, is both the request code and the notification id, so
            // failures at different moments show as separate notifications.
            builder.setContentIntent(PendingIntent.getActivity(context,
                    (int) System.currentTimeMillis(), mainIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            manager.notify((int) System.currentTimeMillis(), notification);

        } else if ("com.calbevex.intent.ACTION_THEME_INSTALL_SUCC".equals(action)) {
            // The package name is saved as given.
            String packageName = intent.getStringExtra("package_name");
            ThemeManager.getInstance().saveThemePackageName(packageName);
        }
    }
}
