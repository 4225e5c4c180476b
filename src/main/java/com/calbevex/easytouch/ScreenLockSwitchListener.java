/*
 * Reacts to the boolean passed into a by restarting the 30 s panel timeout and toggling the
 * brightness seek bar. It also recolours the switch from theme colours and stores the flag as the
 * auto-brightness setting. The switch it recolours is the one given to the constructor.
 */
package com.calbevex.easytouch;

import android.widget.SeekBar;

import com.rey.material.widget.Switch;
import com.rey.material.widget.h;
import com.calbevex.assistivetouch.R;

final class ScreenLockSwitchListener implements h {

    ScreenLockSwitchListener(EasyTouchService service, Switch s) {
        this.service = service;
        this.lockSwitch = s;
    }

    @Override
    public final void a(boolean isChecked) {
        // Removing message 15 before sending it again leaves a single timeout, 30 s after this
        // change.
        service.handler.removeMessages(15);
        service.handler.sendEmptyMessageDelayed(15, 30000);
        SeekBar seekBar = (SeekBar) service.mainPanelView
                .findViewById(R.id.sb_screen_lightness);
        // When checked, the manual brightness bar is disabled while the automatic setting written
        // at the end is on. Unchecking enables the bar again.
        if (isChecked) {
            seekBar.setEnabled(false);
            // Each colour comes from resourceHelper.readThemeColor with a style-colour name and an
            // app colour resource. The checked and unchecked states call a and b in opposite
            // order.
            lockSwitch
                    .a(service.resourceHelper
                            .readThemeColor(service, "values", "stylecolors", "controlactivatedhalf", R.color.colorControlActivatedHalf));
            lockSwitch
                    .b(service.resourceHelper
                            .readThemeColor(service, "values", "stylecolors", "primary", R.color.colorPrimary));
        } else {
            seekBar.setEnabled(true);
            lockSwitch
                    .b(service.resourceHelper
                            .readThemeColor(service, "values", "stylecolors", "switchtumbnormal", R.color.colorSwitchThumbNormal));
            lockSwitch
                    .a(service.resourceHelper
                            .readThemeColor(service, "values", "stylecolors", "controlnormalhalf", R.color.colorControlNormalHalf));
        }
        service.settingsHelper.setAutoBrightness(
                service.getApplicationContext(), isChecked);
    }

    private final Switch lockSwitch;
    private final EasyTouchService service;
}
