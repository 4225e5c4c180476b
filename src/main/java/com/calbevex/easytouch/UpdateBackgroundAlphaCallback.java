/*
 * When a theme action completes, applies the alpha from DeviceSettings.getAlphaValue to the view's
 * background, then redraws the view and makes it visible.
 */
package com.calbevex.easytouch;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.theme.ThemeActionCallback;

final class UpdateBackgroundAlphaCallback implements ThemeActionCallback {
    final EasyTouchService service;
    final View view;

    UpdateBackgroundAlphaCallback(EasyTouchService service, View view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public final void onComplete() {
        // The view must have a background, because the result of getBackground is used without a
        // null check.
        Drawable background = this.view.getBackground();
        service.getApplicationContext();
        background.setAlpha(DeviceSettings.getAlphaValue());
        this.view.invalidate();
        this.view.setVisibility(View.VISIBLE);
    }
}
