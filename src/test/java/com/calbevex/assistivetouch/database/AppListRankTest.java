/*
 * Registers four launcher activities in the shadow package manager and runs AppFilter.init. It
 * then saves AppListLoader's launchable apps through AppRecordDao and reads them back with
 * queryInstalled("8"), checking the exact order of the package names.
 */
package com.calbevex.assistivetouch.database;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.calbevex.assistivetouch.database.bean.AppEntry;
import com.calbevex.assistivetouch.launcher.AppListLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The first start ranks the launcher's apps as the splash does: filter, load, save, read back. */
@RunWith(RobolectricTestRunner.class)
public class AppListRankTest {

    @Test
    public void defaultFavoritesRankBelowWeChatAndAboveTheStockApps() {
        Context context = RuntimeEnvironment.getApplication();
        // Registered in the reverse of the expected rank, so the result cannot simply follow
        // registration order.
        addLauncher(context, "org.example.notes");
        addLauncher(context, "com.android.contacts");
        addLauncher(context, "com.whatsapp");
        addLauncher(context, "com.tencent.mm");

        new AppFilter(context).init();
        new AppRecordDao(context).saveAll(AppListLoader.loadLaunchableApps(context));

        ArrayList<String> order = new ArrayList<String>();
        for (AppEntry entry : new AppRecordDao(context).queryInstalled("8")) {
            order.add(entry.packageName);
        }
        // The app's own package is expected first without being added here. The other four follow:
        // com.tencent.mm, com.whatsapp, com.android.contacts and then the unlisted
        // org.example.notes.
        assertEquals(Arrays.asList(context.getPackageName(), "com.tencent.mm", "com.whatsapp",
                "com.android.contacts", "org.example.notes"), order);
    }

    private static void addLauncher(Context context, String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity must exist before a filter can be attached to it; the MAIN/LAUNCHER filter
        // makes it appear in launcher queries.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
