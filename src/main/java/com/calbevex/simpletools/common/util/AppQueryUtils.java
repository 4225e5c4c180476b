package com.calbevex.simpletools.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Package manager queries and the system intents for one app.
 */
public final class AppQueryUtils {

    /**
     * Every activity that answers MAIN/LAUNCHER, one entry per activity.
     */
    public static List<ResolveInfo> queryLauncherActivities(Context context) {
        // No data Uri, so only the action and the category are matched.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // An app with several launcher activities appears once for each of them.
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    public static List<ResolveInfo> queryApps(Context context) {
        // Gives launcher entries, not packages, so one app can be listed more than once.
        return queryLauncherActivities(context);
    }

    /**
     * The system screen that asks to uninstall the package.
     */
    public static Intent createUninstallIntent(String packageName) {
        // Gives the "package:" Uri, for example package:com.example, that these system screens
        // take.
        return new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null));
    }

    /**
     * The package's page in the system settings.
     */
    public static Intent getAppDetailsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
