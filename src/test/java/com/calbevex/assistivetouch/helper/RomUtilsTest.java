/*
 * Checks that RomUtils tells MIUI, EMUI and Flyme apart from system properties, Build.DISPLAY and
 * the manufacturer. It also checks that openAutostartSetting opens a vendor autostart screen only
 * when that activity exists, and otherwise a settings screen.
 */
package com.calbevex.assistivetouch.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

/** The ROM checks that pick the guides, and the vendor screens they open. */
@RunWith(RobolectricTestRunner.class)
public class RomUtilsTest {

    @Test
    public void romIsReadFromTheSystemPropertiesAndTheDisplayName() {
        // With no properties overridden, neither MIUI nor Huawei is detected.
        assertFalse(RomUtils.isMiui());
        assertFalse(RomUtils.isHuawei());

        ShadowSystemProperties.override("ro.miui.ui.version.name", "V5");
        assertTrue(RomUtils.isMiui());
        // V5 counts as MIUI but does not use the new autostart tip; V6 enables the permission
        // editor and the restricted-ROM path.
        assertFalse(RomUtils.useNewAutoStartTip());
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V6");
        assertTrue(RomUtils.isMiuiPermissionEditorSupported());
        assertTrue(RomUtils.isRestrictedRom());

        // EmotionUI_3.1 is a Huawei ROM but not EMUI 4, and getRomVersion returns the property
        // unchanged.
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_3.1");
        assertTrue(RomUtils.isHuaweiRom());
        assertFalse(RomUtils.isEmui4());
        assertEquals("EmotionUI_3.1", RomUtils.getRomVersion());
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_4.0");
        assertTrue(RomUtils.isEmui4());

        // Empties the EMUI value first. The description is then expected to carry the display name
        // lower-cased and without spaces, here flymeos4.
        ShadowSystemProperties.override("ro.build.version.emui", "");
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "Flyme OS 4.5.1A");
        assertTrue(RomUtils.getRomDescription().contains("flymeos4"));
        ShadowBuild.setManufacturer("GIONEE");
        // The manufacturer is expected back in lower case.
        assertEquals("gionee", RomUtils.getManufacturer());
    }

    @Test
    public void aVendorScreenOpensWhenPresentElseTheAppDetailsOrSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // MIUI V6 sends openAutostartSetting down the MIUI path.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V6");

        RomUtils.openAutostartSetting(app);
        String fallback = shadowOf(app).getNextStartedActivity().getAction();
        // No security-center activity is registered yet, so the call falls back; either app
        // details or general settings is accepted.
        assertTrue(fallback, Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(fallback)
                || Settings.ACTION_SETTINGS.equals(fallback));

        ComponentName autoStart = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Once the component is registered it resolves, and openAutostartSetting targets it
        // directly.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(autoStart);
        RomUtils.openAutostartSetting(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(autoStart, started.getComponent());
        // The start comes from an Application context, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.toString(), (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
