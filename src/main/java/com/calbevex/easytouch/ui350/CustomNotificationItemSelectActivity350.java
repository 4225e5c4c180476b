/*
 * Shows a grid with one selectable notification item kind per entry in
 * NotificationItem.notificationIds, and saves the chosen kind into the notification panel slot
 * named by the launching intent's "position" extra. Picking an item saves it, switches
 * NotificationController to type 3, schedules a delayed BroadcastRunnable, records the
 * "change_advanced" event with both trackers and closes the screen. The shortcut button opens the
 * app launcher picker instead. A receiver registered for finishAction while the activity exists
 * lets other code close this screen with a broadcast.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.analytics.tracking.AnalyticsTracker;
import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.assistivetouch.ui.NoScrollGridView21;
import com.calbevex.easytouch.AppLauncherSelectActivity;
import com.calbevex.simpletools.common.BaseActivity;
import com.stats.tracking.EventTracker;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.List;

public class CustomNotificationItemSelectActivity350 extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Created per instance; registered in onCreate and unregistered in onDestroy, so those two
     * calls must stay paired or the unregister throws.
     */
    private BroadcastReceiver finishReceiver = new FinishReceiver(this);
    public final String finishAction = "com.calbevex.easytouch.action.finish";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_shortcut:
                // Hands over to the app launcher picker, and the fade pair below replaces the
                // default transition for that switch.
                AppLauncherSelectActivity.showDialog(this, 1012);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFinishOnTouchOutside exists only from API 11, so older releases skip it and a touch
        // outside the window does not close the screen there.
        if(Build.VERSION.SDK_INT>=11) {

            setFinishOnTouchOutside(true);
        }
        setContentView(R.layout.activity_custom_notification_item_select_3_5);
        ArrayList<NotificationItem> items = new ArrayList<NotificationItem>();
        // One blank item per id, in array order, so grid position i holds the kind
        // notificationIds[i].
        for (int i = 0; i < NotificationItem.notificationIds.length; i++) {
            NotificationItem def = new NotificationItem();
            def.kind = NotificationItem.notificationIds[i];
            items.add(def);
        }
        NoScrollGridView21 switchItems = (NoScrollGridView21) findViewById(R.id.lv_switch_items);
        AppItemAdapter adapter = new AppItemAdapter(this, items);
        switchItems.setAdapter(adapter);
        switchItems.setOnItemClickListener(this);
        findViewById(R.id.app_shortcut).setOnClickListener(this);
        findViewById(R.id.bt_main_panel_close).setOnClickListener(new FinishOnClickListener(this));
         registerReceiver(finishReceiver, new IntentFilter(finishAction));
        // Sets the background drawable to full opacity (0xff is 255).
        findViewById(R.id.lay_scroll_notify).getBackground().setAlpha(0xff);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotificationItem item = (NotificationItem) parent.getItemAtPosition(position);
        // The target slot comes from the launching intent, and -1 is saved as the id when the
        // "position" extra is absent.
        item.id = getIntent().getIntExtra("position", -1);
        NotificationPanel.saveItemType(getApplicationContext(), item);
        NotificationController.getInstance(getApplicationContext()).setNotificationType(3);
        Handler h = new Handler();
        // The runnable is built with this activity and runs 100 ms later on this thread's looper,
        // after finish() below has already been called.
        h.postDelayed(new BroadcastRunnable(CustomNotificationItemSelectActivity350.this), 100);
        AnalyticsTracker.trackEvent(getApplicationContext(), "change_advanced");
        EventTracker.trackEvent(getApplicationContext(), "change_advanced");
        finish();
    }

}
