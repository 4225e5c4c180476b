/*
 * Checks the root explainer activity end to end in Robolectric. Ticking its check box stores the
 * "show_root_explain" preference, and its positive button opens a browser link and closes the
 * activity.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.calbevex.assistivetouch.R;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The root explainer stores "don't show again" and opens the rooting guide in the browser. */
@RunWith(RobolectricTestRunner.class)
public class ExplainRootActivityTest {

    @Test
    public void notShowAgainIsStoredAndTheGuideLinkOpens() {
        // Points PrefHelper's storage at the test application's files directory before the
        // activity starts, so the pref written below has somewhere to go.
        PrefHelper.filePath = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        // Fixes the default locale before the activity is built, so the link checked below is read
        // under the same locale on every machine.
        Locale.setDefault(Locale.ENGLISH);
        ExplainRootActivity activity = Robolectric.buildActivity(ExplainRootActivity.class).setup().get();

        ((CheckBox) activity.findViewById(R.id.cb_not_show)).setChecked(true);
        // Only the check box was touched, so the pref must be written when it changes. The default
        // of true means a missing key fails this assertion.
        assertFalse(PrefHelper.getBoolean("show_root_explain", true));

        // android.R.id.button1 is the positive button's id. One click must both start the view
        // intent and finish the activity.
        activity.findViewById(android.R.id.button1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().contains("root-an-android-device"));
        assertTrue(activity.isFinishing());
    }
}
