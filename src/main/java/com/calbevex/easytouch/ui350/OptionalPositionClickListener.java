/*
 * Click handler for the optional-position setting. It flips the checkbox, stores the new state
 * under optional_position, broadcasts the service restart action, and logs a change_general event
 * to both trackers.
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

final class OptionalPositionClickListener implements View.OnClickListener {
    final GeneralSettingActivity activity;
    final CheckBox checkBox;

    OptionalPositionClickListener(GeneralSettingActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        // The stored value is the inverse of the state read before toggling, e.g. an unchecked box
        // becomes checked and stores true, so the box and the preference match.
        boolean checked = this.checkBox.isChecked();
        this.checkBox.setChecked(!checked);
        DeviceSettings.getInstance();
        this.activity.getApplicationContext();
        PrefHelper.putBoolean("optional_position", !checked);
        // ACTION_RESTART is broadcast through the application context only after the preference
        // has been written.
        Intent intent = new Intent(EasyTouchService.ACTION_RESTART);
        this.activity.getApplicationContext().sendBroadcast(intent);
        AnalyticsTracker.sendEvent(this.activity.getApplicationContext(), "change_general");
        EventTracker.logEvent(this.activity.getApplicationContext(), "change_general");
    }
}
