/*
 * Forwards each checked-state change from a material toggle widget's callback to the advanced
 * settings activity's onSwitchChanged handler.
 */
package com.calbevex.easytouch.ui350;

final class AdvanceSettingToggleListener implements com.rey.material.widget.h {

    final AdvanceSettingActivity activity;

    AdvanceSettingToggleListener(AdvanceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(boolean checked) {
        this.activity.onSwitchChanged(checked);

    }
}
