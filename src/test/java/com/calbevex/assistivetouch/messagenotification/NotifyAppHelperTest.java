/*
 * Checks NotifyAppHelper's stored list of picked packages: getNotifyApps returns getAllApps until
 * a list is saved, and enableNotifyApp adds only known packages, once each.
 */
package com.calbevex.assistivetouch.messagenotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picked-apps list: all built-in apps until something is saved, only built-in apps can be
 * enabled, and enabling one twice keeps a single entry.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyAppHelperTest {

    @Test
    public void pickedListDefaultsToBuiltInAppsAndEnablesOnlyThoseOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing has been saved yet, so the picked list equals the full built-in list.
        assertEquals(NotifyAppHelper.getAllApps(), NotifyAppHelper.getNotifyApps(app));

        // An empty saved list stays empty; it does not fall back to the built-in list.
        NotifyAppHelper.saveNotifyApps(app, new ArrayList<String>());
        assertTrue(NotifyAppHelper.getNotifyApps(app).isEmpty());

        // An unknown package returns false and is not added. Enabling a package that is already
        // present still returns true but adds no second entry, so the final list holds two entries
        // in the order they were first enabled.
        assertFalse(NotifyAppHelper.enableNotifyApp(app, "com.example.unknown"));
        assertTrue(NotifyAppHelper.enableNotifyApp(app, "com.whatsapp"));
        assertTrue(NotifyAppHelper.enableNotifyApp(app, "com.tencent.mm"));
        assertTrue(NotifyAppHelper.enableNotifyApp(app, "com.whatsapp"));
        assertEquals(Arrays.asList("com.tencent.mm", "com.whatsapp"), NotifyAppHelper.getNotifyApps(app));
    }
}
