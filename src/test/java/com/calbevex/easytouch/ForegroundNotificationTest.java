/*
 * Covers the foreground notification kept by the touch service, and hiding the button there. Each
 * test starts from a fresh process and a started service. The tests read notifications through the
 * service's Robolectric shadow and change the type through NotificationController.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.easytouch.ui350.MainSplashActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

/**
 * The service's foreground notification: type 3 is the toggle bar, 2 a plain entry to the app,
 * 1 none; the button can hide there and come back from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationTest {

    /**
     * The service and its shadow are rebuilt in setUp for every test, so no test sees another's
     * notifications.
     */
    private EasyTouchService service;
    private ShadowService shadow;

    @Before
    public void setUp() throws Exception {
        ServiceTests.freshProcess();
        service = ServiceTests.startService().get();
        shadow = shadowOf(service);
    }

    @Test
    public void theTypeChangesTheNotification() throws Exception {
        Notification bar = shadow.getLastForegroundNotification();
        // 10001 is the id of the normal foreground notification. The hidden-button notification
        // uses 10002.
        assertEquals(10001, shadow.getLastForegroundNotificationId());
        assertEquals(R.layout.notification_custom, bar.contentView.getLayoutId());

        // a toggle of the bar: the third slot is the ringer, which steps from normal to vibrate
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // Starting from normal ringer mode is what lets a single click step it to vibrate.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // Applying the RemoteViews inflates the bar into real views, so its click intents can be
        // fired with performClick.
        View applied = bar.contentView.apply(service, new FrameLayout(service));
        applied.findViewById(R.id.item_2).performClick();
        ServiceTests.idle(100);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

        // Type 2 replaces the bar with a plain notification. It carries the foreground title, and
        // its content intent opens MainSplashActivity.
        NotificationController.getInstance(service).setNotificationType(2);
        ServiceTests.idle(100);
        Notification plain = shadow.getLastForegroundNotification();
        assertEquals(service.getString(R.string.notification_foreground_title),
                plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainSplashActivity.class.getName(),
                shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());

        // Type 1 ends foreground mode instead of posting another notification.
        NotificationController.getInstance(service).setNotificationType(1);
        ServiceTests.idle(100);
        assertTrue(shadow.isForegroundStopped());
    }

    @Test
    public void theButtonHidesToTheBarAndComesBackFromIt() throws Exception {
        // Index 3 is passed to handleItemClick. It should post the 10002 notification and set the
        // button to GONE.
        service.handleItemClick(3); // the long press's default: hide to the notification bar
        ServiceTests.idle(500);
        Notification hidden = shadow.getLastForegroundNotification();
        assertEquals(10002, shadow.getLastForegroundNotificationId());
        assertEquals(View.GONE, service.getFloatButton().getVisibility());

        // Sending the hidden notification's content intent restores the 10001 notification and the
        // visible button. It also stores false for hide_to_notification_bar.
        hidden.contentIntent.send();
        ServiceTests.idle(500);
        assertEquals(10001, shadow.getLastForegroundNotificationId());
        assertEquals(View.VISIBLE, service.getFloatButton().getVisibility());
        // Since the default is true, this passes only if false was actually stored.
        assertTrue(!PrefHelper.getBoolean("hide_to_notification_bar", true));
    }
}
