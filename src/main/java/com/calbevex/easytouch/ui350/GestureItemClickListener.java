/*
 * Handles a tap on a gesture option. It reads the chosen ActionType from the list, and when that
 * differs from the action currently bound to the activity's clickType, it records a tracking label
 * for the change under a key for that click type. It then logs a change_gestures event to both
 * trackers, stores the chosen action type in preferences keyed by the item's position, and closes
 * the activity. The activity's clickType field selects which click gesture is being edited.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;
import android.widget.AdapterView;

import com.analytics.core.AnalyticsTracker;
import com.events.core.EventTracker;
import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class GestureItemClickListener implements AdapterView.OnItemClickListener {
    final GestureSelectActivity350 activity;

    GestureItemClickListener(GestureSelectActivity350 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String actionStr;
        ActionType item = (ActionType) parent.getItemAtPosition(position);
        DeviceSettings.getInstance();
        this.activity.getApplicationContext();
        // Tracking values are recorded only when the selection changes. Picking the already-bound
        // action still logs the generic event and rewrites the preference below.
        if (DeviceSettings.getClickAction(this.activity.clickType).actionType != item.actionType) {
            // Maps each known action type code to a short tracking label, e.g. 7 becomes homekey
            // and 8 becomes backkey.
            switch (item.actionType) {
                case 0:
                    actionStr = "opennull";
                    break;
                case 1:
                    actionStr = "opentouch";
                    break;
                case 2:
                    actionStr = "hideToNotification";
                    break;
                case 3:
                    actionStr = "recentTask";
                    break;
                case 4:
                    actionStr = "systemRecentTask";
                    break;
                case 5:
                    actionStr = "lockScreen";
                    break;
                case 6:
                    actionStr = "applist";
                    break;
                case 7:
                    actionStr = "homekey";
                    break;
                case 8:
                    actionStr = "backkey";
                    break;
                case 9:
                    actionStr = "menukey";
                    break;
                case 10:
                    actionStr = "switchapp";
                    break;
                case 11:
                    actionStr = "flashlight";
                    break;
                case 12:
                    actionStr = "camera";
                    break;
                case 13:
                    actionStr = "acceleratekey";
                    break;
                case 14:
                    actionStr = "screenshot";
                    break;
                case 15:
                    // Picking the no-root screenshot also sets the actionNoRootShotScreen flag,
                    // which GestureSelectAdapter reads to decide whether to show its new badge on
                    // this item.
                    PrefHelper.putBoolean("actionNoRootShotScreen", true);
                    actionStr = "screenshot_noroot";
                    break;
                default:
                    // Codes outside 0 to 15 leave the label null, and that null is still passed to
                    // the tracker below.
                    actionStr = null;
                    break;
            }
            // Click types 1, 2 and 3 map to the one, double and long click keys. Any other value
            // records nothing.
            switch (this.activity.clickType) {
                case 1:
                    EventTracker.putValue(this.activity.getApplicationContext(), "one_click_value", actionStr);
                    break;
                case 2:
                    EventTracker.putValue(this.activity.getApplicationContext(), "double_click_value", actionStr);
                    break;
                case 3:
                    EventTracker.putValue(this.activity.getApplicationContext(), "long_click_value", actionStr);
                    break;
            }
        }
        AnalyticsTracker.sendEvent(this.activity.getApplicationContext(), "change_gestures");
        EventTracker.logEvent(this.activity.getApplicationContext(), "change_gestures");
        DeviceSettings.getInstance();
        this.activity.getApplicationContext();
        // The key is click_action_ followed by item.position, e.g. an item with position 2 and
        // action 7 stores 7 under click_action_2.
        PrefHelper.putInt("click_action_" + item.position, item.actionType);
        // The selector closes right after the preference is written.
        this.activity.finish();
    }
}
