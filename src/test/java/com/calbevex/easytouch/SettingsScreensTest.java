/*
 * Drives the settings screens under Robolectric and follows each one to the next through the
 * shadow application's queue of started activities. Every test checks that a choice is written to
 * prefs or DeviceSettings and then reaches one of three places: the running service's floating
 * button and panel, its foreground notification, or a freshly built screen. Tests that need a live
 * button or notification start EasyTouchService first, before the screen is touched. Process-wide
 * singletons are reset before each test, so stored state never carries over from one test to the
 * next.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.easytouch.ui350.AdvanceSettingActivity;
import com.calbevex.easytouch.ui350.DisplaySettingActivity;
import com.calbevex.easytouch.ui350.ETAutoStartTip;
import com.calbevex.easytouch.ui350.GeneralSettingActivity;
import com.calbevex.easytouch.ui350.GestureSelectActivity350;
import com.calbevex.easytouch.ui350.GestureSettingActivity;
import com.calbevex.easytouch.ui350.NotificationSettingActivity350;
import com.calbevex.easytouch.ui350.QAndAHelpAcitivity;
import com.calbevex.easytouch.ui350.ScreenCutSettingActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings screens the main screen leads to: a change made on each is stored and reaches the
 * running button, the foreground notification or the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * The Robolectric application; shadowOf(app) keeps the queue of started activities that next()
     * and the help test read from.
     */
    private final Application app = (Application) ServiceTests.app();

    @Before
    public void setUp() throws Exception {
        // Clears the static pref store, controller and settings singletons and points PrefHelper
        // at this test's files dir. Without this, prefs written by an earlier test could satisfy
        // or break the assertions here.
        ServiceTests.freshProcess();
    }

    private <T extends Activity> T next(Class<T> type) {
        // Takes the oldest started intent off the queue, so calls must follow the order in which
        // screens start activities. An empty queue gives null and fails at getComponent().
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the intent that started it, so its extras arrive, and setup()
        // runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void clickWhere(AdapterView<?> grid, Object match) {
        for (int i = 0; i < grid.getCount(); i++) {
            // An ActionType item is matched on actionType and any other item is cast to
            // NotificationItem and matched on kind. A grid holding some third type would throw
            // ClassCastException.
            if (match.equals(grid.getItemAtPosition(i) instanceof ActionType
                    ? ((ActionType) grid.getItemAtPosition(i)).actionType
                    : ((NotificationItem) grid.getItemAtPosition(i)).kind)) {
                // Clicks only the first matching position and passes i as the row id.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no " + match);
    }

    @Test
    public void aGesturePickIsStoredAndShown() {
        ActivityController<GestureSettingActivity> screen = Robolectric.buildActivity(GestureSettingActivity.class).setup();
        // The double-click row starts the action picker, which next() then builds from that
        // intent.
        screen.get().findViewById(R.id.lay_custom_action_double_click).performClick();
        GestureSelectActivity350 picker = next(GestureSelectActivity350.class);

        clickWhere((AdapterView<?>) picker.findViewById(R.id.lv_custom_action), ActionType.ACTIONTYPE_LOCK_SCREEN);

        assertTrue(picker.isFinishing());
        // Index 2 of the click actions is the one the double-click label below is read from, so
        // the same slot is checked in storage and on screen.
        assertEquals(ActionType.ACTIONTYPE_LOCK_SCREEN, DeviceSettings.getClickAction(2).actionType);
        // Pausing and resuming makes the screen run onResume again before its label is read.
        screen.pause().resume();
        assertEquals(DeviceSettings.getClickAction(2).getActionLabel(app),
                ((TextView) screen.get().findViewById(R.id.tv_action_double_click)).getText().toString());
    }

    @Test
    public void alphaAndSizeReachTheRunningButtonAndPanel() {
        EasyTouchService service = ServiceTests.startService().get();
        // Width and stored size are taken before the change, so the width check is relative. For
        // example, width 60 with stored size 20 becomes 60 + 10 - 20 = 50 once the size bar is set
        // to 10.
        int width = service.getFloatButton().getLayoutParams().width;
        int size = DeviceSettings.getFloatButtonSize(app);
        DisplaySettingActivity screen = Robolectric.buildActivity(DisplaySettingActivity.class).setup().get();

        for (int id : new int[] {R.id.sb_alpha, R.id.sb_alpha2, R.id.sb_size}) {
            SeekBar bar = (SeekBar) screen.findViewById(id);
            // setProgress does not call onStopTrackingTouch, so the listener is called by hand, as
            // the end of a drag would do.
            bar.setProgress(10);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
        // Lets work posted to the main looper reach the service's views.
        ServiceTests.idle(100);

        assertEquals(10, PrefHelper.getInt("alpha", 0));
        assertEquals(35, service.getFloatButton().getButton().getBackground().getAlpha());
        // Worked: 0x66 is 102, and 102 * 10 / 256 = 1020 / 256 = 3 by integer division.
        assertEquals(0x66 * 10 / 256, service.easyTouchLayout.getBackground().getAlpha()); // the panel layer's dim, scaled
        assertEquals(width + 10 - size, service.getFloatButton().getLayoutParams().width);
    }

    @Test
    public void generalSettingsComeFromAdvancedAndSmartHideReachesTheButton() {
        EasyTouchService service = ServiceTests.startService().get();
        AdvanceSettingActivity advanced = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        advanced.findViewById(R.id.rl_advance_general).performClick();
        GeneralSettingActivity general = next(GeneralSettingActivity.class);

        // Holds the button's live LayoutParams; the check after the toggle reads flags from this
        // same object.
        WindowManager.LayoutParams button = (WindowManager.LayoutParams) service.getFloatButton().getLayoutParams();
        assertTrue((button.flags & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) != 0); // on by default

        // One click turns smart hide off from its default of on, and the button's
        // FLAG_ALT_FOCUSABLE_IM bit is then expected to be cleared.
        general.findViewById(R.id.rl_smart_hide).performClick();
        ServiceTests.idle(100);
        assertFalse(DeviceSettings.isSmartHideEnabled());
        assertEquals(0, button.flags & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        general.findViewById(R.id.lay_notification).performClick();
        // Only the target class is checked; next() asserts it.
        next(NotificationSettingActivity350.class);
    }

    @Test
    public void theNotificationTypeAndASlotReachTheForegroundNotification() {
        EasyTouchService service = ServiceTests.startService().get();
        NotificationSettingActivity350 screen = Robolectric.buildActivity(NotificationSettingActivity350.class).setup().get();

        // The main row sets the foreground notification; the idle lets the service repost it
        // before its title is read.
        screen.findViewById(R.id.ll_fn_main_ac).performClick();
        ServiceTests.idle(100);
        assertEquals(service.getString(R.string.notification_foreground_title),
                shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));

        // The slot row's id is looked up by name at runtime; clicking it opens the picker for slot
        // 2.
        screen.findViewById(app.getResources().getIdentifier("item_2", "id", app.getPackageName())).performClick();
        Activity picker = next(com.calbevex.easytouch.ui350.CustomNotificationItemSelectActivity350.class);
        AdapterView<?> kinds = (AdapterView<?>) picker.findViewById(R.id.lv_switch_items);
        // Takes the last kind in the list and clicks it by value. The same kind must then be
        // stored in slot 2's config and the notification must switch to the custom layout.
        int kind = ((NotificationItem) kinds.getItemAtPosition(kinds.getCount() - 1)).kind;
        clickWhere(kinds, kind);
        ServiceTests.idle(200);

        assertEquals(kind, NotificationPanel.loadItemConfig(app, 2).kind);
        assertEquals(3, NotificationController.getInstance(app).getNotificationType());
        assertEquals(R.layout.notification_custom,
                shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());
    }

    @Test
    public void screenshotChoicesAreStoredWhereTheScreenshotReadsThem() {
        AdvanceSettingActivity advanced = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        advanced.findViewById(R.id.rl_advance_screenshot).performClick();
        ScreenCutSettingActivity screen = next(ScreenCutSettingActivity.class);

        // Each id is a row in a radio group: voice off, the directory choice and the five-second
        // delay.
        for (int id : new int[] {R.id.rb_voice_close, R.id.rg_screencut_dir_et, R.id.rg_screenshot_delay_5}) {
            screen.findViewById(id).performClick();
        }

        // The default passed is true, so reading false proves the choice was written.
        assertFalse(PrefHelper.getBoolean("screenshotvoicestatus", true));
        assertEquals(5000, DeviceSettings.getScreenshotDelay());
        assertEquals(DeviceSettings.getScreenshotDir(app, 3), DeviceSettings.getScreenshotSavePath(app));
        // A newly built screen must read each stored choice back and check the inner rb_radio of
        // every picked row.
        ScreenCutSettingActivity again = Robolectric.buildActivity(ScreenCutSettingActivity.class).setup().get();
        for (int id : new int[] {R.id.rb_voice_close, R.id.rg_screencut_dir_et, R.id.rg_screenshot_delay_5}) {
            assertTrue(((android.widget.RadioButton) again.findViewById(id).findViewById(R.id.rb_radio)).isChecked());
        }
    }

    @Test
    public void helpAnswersOpenAndTheirLinksAct() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, LockScreenAdmin.class);
        // Marks LockScreenAdmin active so that the answer's link has an admin to remove.
        shadowOf(dpm).setActiveAdmin(admin);
        QAndAHelpAcitivity help = Robolectric.buildActivity(QAndAHelpAcitivity.class).setup().get();

        help.findViewById(R.id.q_12).performClick();
        TextView answer = (TextView) help.findViewById(R.id.a_12_content);
        assertEquals(View.VISIBLE, answer.getVisibility());
        Spanned text = (Spanned) answer.getText();
        // Calls the first clickable span's onClick directly, as a tap on the link would, and the
        // admin must be inactive afterwards.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(answer);
        assertFalse(dpm.isAdminActive(admin));

        help.findViewById(R.id.q_13).performClick();
        // Question 13 starts ETAutoStartTip straight away; its intent is read from the queue.
        assertEquals(ETAutoStartTip.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
