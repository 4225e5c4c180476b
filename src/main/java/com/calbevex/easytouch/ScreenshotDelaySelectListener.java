/*
 * Stores the screenshot delay chosen in a spinner, in milliseconds, under "screenshot_delay" on
 * each selection.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class ScreenshotDelaySelectListener implements
        AdapterView.OnItemSelectedListener {
    final ScreentshotSettingActivity activity;

    ScreenshotDelaySelectListener(ScreentshotSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        int delay;
        // 0:默認 1:3秒 2:5秒 3:10秒 4:20秒
        switch (position) {
            case 1:
                delay = 3 * 1000;
                break;
            case 2:
                delay = 5 * 1000;
                break;
            case 3:
                delay = 10 * 1000;
                break;
            case 4:
                delay = 20 * 1000;
                break;
            default:
                DeviceSettings.getInstance();
                activity.getApplicationContext();
                delay = DeviceSettings.getAnimDuration()
                        + 100;
        }
        DeviceSettings.getInstance();
        activity.getApplicationContext();
        // Written on every callback, including the one a spinner sends when it is first set up.
        PrefHelper.putInt("screenshot_delay", delay);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
