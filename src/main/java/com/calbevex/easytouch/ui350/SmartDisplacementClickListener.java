/*
 * Click handler for the smart-displacement setting. It flips the checkbox, stores the new state
 * under smart_displacement, and logs a change_general event to both trackers. No broadcast is
 * sent.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;
import android.widget.CheckBox;

import com.analytics.core.AnalyticsTracker;
import com.events.core.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class SmartDisplacementClickListener implements View.OnClickListener {
    final GeneralSettingActivity activity;
    final CheckBox checkBox;

    SmartDisplacementClickListener(GeneralSettingActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        // The new value is the inverse of the state read before toggling, e.g. a checked box
        // becomes unchecked and stores false.
        boolean checked = this.checkBox.isChecked();
        this.checkBox.setChecked(!checked);
        DeviceSettings.getInstance();
        this.activity.getApplicationContext();
        PrefHelper.putBoolean("smart_displacement", !checked);
        AnalyticsTracker.sendEvent(this.activity.getApplicationContext(), "change_general");
        EventTracker.logEvent(this.activity.getApplicationContext(), "change_general");
    }
}
