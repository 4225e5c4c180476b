/*
 * On theme completion, makes one view visible, applies the device alpha setting to its background
 * and redraws it.
 */
package com.calbevex.easytouch;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.calbevex.assistivetouch.theme.ThemeActionCallback;

/** 视图显示后回调 **/
final class ViewShowCallback implements ThemeActionCallback {
    final EasyTouchService service;
    final View view;
    
    ViewShowCallback(EasyTouchService service, View view) {
        this.service = service;
        this.view = view;
    }
    
    @Override
    public final void onComplete() {
        view.setVisibility(View.VISIBLE);
        Drawable bg = view.getBackground();
        service.getApplicationContext();
        // Only the background drawable gets the alpha, so the view's content and children stay
        // fully opaque.
        bg.setAlpha(com.calbevex.assistivetouch.device.DeviceSettings.getAlphaValue());
        // invalidate makes the view redraw with the new alpha right away.
        view.invalidate();
    }
}
