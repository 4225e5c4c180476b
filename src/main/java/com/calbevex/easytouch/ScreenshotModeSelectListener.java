/*
 * Saves the screenshot mode picked in a spinner as the integer preference "screenshot_mode".
 */
package com.calbevex.easytouch;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class ScreenshotModeSelectListener implements
        AdapterView.OnItemSelectedListener {
    final ScreentshotSettingActivity activity;

    ScreenshotModeSelectListener(ScreentshotSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // Positions 0, 1 and 2 are stored as that same number; any other position leaves the saved
        // value unchanged.
        switch (position) {
            case 0:
                DeviceSettings.getInstance();
                activity.getApplicationContext();
                PrefHelper.putInt("screenshot_mode", 0);
                break;
            case 1:
                DeviceSettings.getInstance();
                activity.getApplicationContext();
                PrefHelper.putInt("screenshot_mode", 1);
                break;
            case 2:
                DeviceSettings.getInstance();
                activity.getApplicationContext();
                PrefHelper.putInt("screenshot_mode", 2);
                break;
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
