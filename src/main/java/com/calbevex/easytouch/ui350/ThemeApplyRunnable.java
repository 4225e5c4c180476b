/*
 * Applies a chosen theme from the preview screen. It first refreshes the activity's buttons. When
 * assistive touch is on, it broadcasts a theme change to EasyTouchService with the theme name;
 * when it is off, it only stores the theme name through ThemeManager.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.EasyTouchService;

final class ThemeApplyRunnable implements Runnable {

    final String themeName;
    final ThemePreviewActivity activity;

    ThemeApplyRunnable(ThemePreviewActivity activity, String themeName) {
        this.activity = activity;
        this.themeName = themeName;
    }

    public final void run() {
        // The buttons refresh before either branch, so the screen updates whether the theme is
        // broadcast or only saved.
        this.activity.refreshButtons(false);
        DeviceSettings.getInstance();
        if (DeviceSettings.isAssistantTouchEnabled()) {
            Intent intent = new Intent();
            intent.setAction(EasyTouchService.THEME_CHANGED_ACTION);
            intent.putExtra("changetype", 0);
            intent.putExtra("theme", this.themeName);
            this.activity.context.sendBroadcast(intent);
        } else {
            Context context = this.activity.context;
            ThemeManager.getInstance();
            ThemeManager.saveThemePackageName(this.themeName);
        }
    }
}
