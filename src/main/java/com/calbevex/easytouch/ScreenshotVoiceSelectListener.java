/*
 * Stores a spinner choice as the boolean preference "screenshotvoicestatus".
 */
package com.calbevex.easytouch;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class ScreenshotVoiceSelectListener implements
        AdapterView.OnItemSelectedListener {
    final ScreentshotSettingActivity activity;

    ScreenshotVoiceSelectListener(ScreentshotSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // 0:啟動 1:停止
        switch (position) {
            // Position 0 writes true and position 1 writes false; other positions write nothing,
            // so the previous value stays.
            case 0:
                DeviceSettings.getInstance();
                activity.getApplicationContext();
                PrefHelper.putBoolean("screenshotvoicestatus", true);
                break;
            case 1:
                DeviceSettings.getInstance();
                activity.getApplicationContext();
                PrefHelper.putBoolean("screenshotvoicestatus", false);
                break;
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
