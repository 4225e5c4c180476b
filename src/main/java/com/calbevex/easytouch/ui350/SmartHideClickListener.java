/*
 * Click handler for the smart-hide setting. It flips the checkbox, stores the new state under
 * smart_hide, broadcasts the float-button update action, and logs a change_general event to both
 * trackers.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.analytics.core.AnalyticsTracker;
import com.events.core.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class SmartHideClickListener implements View.OnClickListener {
    final GeneralSettingActivity activity;
    final CheckBox checkBox;

    SmartHideClickListener(GeneralSettingActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        // The stored value is the inverse of the state read before toggling, so the checkbox and
        // the smart_hide preference match.
        boolean checked = this.checkBox.isChecked();
        this.checkBox.setChecked(!checked);
        DeviceSettings.getInstance();
        this.activity.getApplicationContext();
        PrefHelper.putBoolean("smart_hide", !checked);
        // The update broadcast is sent after the preference write, and through the activity rather
        // than the application context.
        this.activity.sendBroadcast(new Intent(EasyTouchService.UPDATE_FLOATBUTTON_ACTION));
        AnalyticsTracker.sendEvent(this.activity.getApplicationContext(), "change_general");
        EventTracker.logEvent(this.activity.getApplicationContext(), "change_general");
    }
}
