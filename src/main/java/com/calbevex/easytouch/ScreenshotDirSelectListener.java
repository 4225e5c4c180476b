/*
 * Saves the chosen screenshot folder type and shows the resulting path, or opens
 * ScreenshotDirEditActivity.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class ScreenshotDirSelectListener implements
        AdapterView.OnItemSelectedListener {
    final ScreentshotSettingActivity activity;

    ScreenshotDirSelectListener(ScreentshotSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // The first callback, which a spinner sends when first laid out, is skipped by setting the
        // activity's dirChanged flag; only later choices are acted on.
        if (!activity.dirChanged) {
            // first time, do nothing
            activity.dirChanged = true;
            return;
        }
        // Position 4 only opens the editor and stores nothing here. Every other position is saved
        // as screenshot_dir_type, and the path text is refreshed from the new setting.
        if (position == 4) {
            activity.startActivity(new Intent(activity.getApplicationContext(),
                    ScreenshotDirEditActivity.class));
        } else {
            DeviceSettings.getInstance();
            activity.getApplicationContext();
            PrefHelper.putInt("screenshot_dir_type", position);
            activity.screenshotDirText.setText(DeviceSettings.getInstance()
                    .getScreenshotSavePath(activity.getApplicationContext()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
