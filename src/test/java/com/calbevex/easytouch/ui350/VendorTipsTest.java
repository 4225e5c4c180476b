package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.TutorialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The vendor helpers: each opens the vendor's screen (or its fallback), then the tip for what to do there. */
@RunWith(RobolectricTestRunner.class)
public class VendorTipsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Lets the main looper run for the given number of milliseconds, so the delayed start of the
     * guide fires. It then requires that the next started activity is ETGuildTipActivity. Because
     * getNextStartedActivity takes activities in order, any activity started earlier must be taken
     * first.
     */
    private Intent tipAfter(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(ETGuildTipActivity.class.getName(), tip.getComponent().getClassName());
        return tip;
    }

    @Test
    public void theAutoStartTipOpensTheSettingThenItsGuide() {
        // Type 20 picks the auto-start case. After the click the guide is expected to open with
        // type 15.
        Intent intent = new Intent(app, ETAutoStartTip.class).putExtra("type", 20);
        Activity tip = Robolectric.buildActivity(ETAutoStartTip.class, intent).setup().get();
        tip.findViewById(R.id.btn_goset).performClick();
        assertTrue(tip.isFinishing());
        // Takes the settings screen (or its fallback) off the list, so tipAfter sees the guide
        // next.
        assertNotNull("the auto-start screen or its fallback", shadowOf(app).getNextStartedActivity());
        assertEquals(15, tipAfter(300).getIntExtra("type", 0));
    }

    @Test
    public void theInitialSettingShowsTheRowOfItsTypeAndItsRowLeadsToTheGuide() {
        Intent intent = new Intent(app, InitialSettingActivity.class).putExtra("type", 22);
        Activity setting = Robolectric.buildActivity(InitialSettingActivity.class, intent).setup().get();
        // Type 22 makes only the MIUI 6 row visible, while the EMUI protection row stays hidden.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.lay_initial_setting_miui6).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.lay_initial_setting_emui_protect).getVisibility());
        setting.findViewById(R.id.lay_initial_setting_miui6).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // This row's guide comes 100 ms after the click and carries type 18.
        assertEquals(18, tipAfter(100).getIntExtra("type", 0));
    }

    @Test
    public void theFloatWindowGuideAsksTheTutorialServiceToCheckAgain() {
        Intent intent = new Intent(app, ETGuildTipActivity.class).putExtra("type", 13);
        Activity guide = Robolectric.buildActivity(ETGuildTipActivity.class, intent).setup().get();
        String text = ((TextView) guide.findViewById(R.id.messageView)).getText().toString();
        // The message is compared as plain text, because the guide shows the HTML string rendered,
        // not its markup.
        assertEquals(Html.fromHtml(guide.getString(R.string.message_floatwindow_miui_v6)).toString(), text);
        guide.findViewById(R.id.iknow).performClick();
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(TutorialService.class.getName(), check.getComponent().getClassName());
        assertEquals("check_floatwindow", check.getStringExtra("action"));
        assertTrue(guide.isFinishing());
    }
}
