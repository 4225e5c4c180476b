/*
 * A theme callback that, on completion, shows the first view and applies the device alpha setting
 * to the second view's background.
 */
package com.calbevex.easytouch;

import android.graphics.drawable.Drawable;
import android.view.View;

/** 显示第一个视图，并设置第二个视图背景的透明度 **/
final class DualViewShowCallback implements
        com.calbevex.assistivetouch.theme.ThemeActionCallback {
    final EasyTouchService service;
    final View firstView;
    final View secondView;
    
    DualViewShowCallback(EasyTouchService service, View firstView,
            View secondView) {
        this.service = service;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    
    @Override
    public final void onComplete() {
        firstView.setVisibility(View.VISIBLE);
        Drawable bg = secondView.getBackground();
        service.getApplicationContext();
        // Only the second view's background drawable gets the alpha, so its children stay fully
        // opaque.
        bg.setAlpha(com.calbevex.assistivetouch.device.DeviceSettings.getAlphaValue());
        // invalidate forces a redraw, so the new alpha shows at once instead of at the next layout
        // change.
        secondView.invalidate();
    }
}
