/*
 * Robolectric tests of the update check against the stub server. The first test dates the last
 * check one day back, opens the main screen and waits for the UpdateDialog. It then presses
 * download and expects a success toast and an installer intent for a non-empty EasyTouch.apk. The
 * second test makes the installed version equal to the server's and expects the about screen to
 * report it as the newest, with no dialog.
 */
package com.calbevex.easytouch.ui350;

import static cn.app.helpdesk.HelpDeskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.ui.UpdateDialog;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.ServerRule;

/** The update check against the server's version file (stubs/server/data/update: version 2). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The Robolectric application, used for its files directory, strings and recorded activities
     * and toasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void aDayLaterTheMainScreenOffersANewerVersionAndInstallsItsApk() throws Exception {
        // Points PrefHelper at the app's files directory before any value is stored.
        PrefHelper.filePath = app.getFilesDir().getAbsolutePath();
        // The last check is dated one day back (now minus 86,400,000 ms), so the check that the
        // main screen runs is due.
        PrefHelper.putLong("check_version_update", System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        Robolectric.buildActivity(ClientMainActivity.class).setup();
        // Runs the main-thread tasks that come due within 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the check's time
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.1", ((TextView) offer.findViewById(R.id.tv_update_title)).getText().toString());

        // Drops the activities the main screen started, so the next started activity is the one
        // the download button causes.
        shadowOf(app).clearNextStartedActivities();
        offer.findViewById(R.id.down_bt).performClick();
        waitFor(() -> app.getString(R.string.updatedialog_success).equals(ShadowToast.getTextOfLatestToast()));
        Intent install = shadowOf(app).getNextStartedActivity();
        // This MIME type makes the intent one that installs an APK.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("/EasyTouch.apk"));
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void theAboutScreenSaysAnEqualVersionIsTheLatest() throws Exception {
        // The installed versionCode is set to 2, the same as the server's version, so no update is
        // offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        AboutSettingActivity about = Robolectric.setupActivity(AboutSettingActivity.class);
        about.findViewById(R.id.tv_about_update).performClick();
        waitFor(() -> app.getString(R.string.version_newest).equals(ShadowToast.getTextOfLatestToast()));
        // No dialog may appear, only the toast.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }
}
