/*
 * A posted task that sets the floating button's background alpha to 179 out of 255, about 70%
 * opaque.
 */
package com.calbevex.easytouch;

/** 设置按钮透明度 **/
final class ButtonAlphaRunnable implements Runnable {
    final EasyTouchService service;
    
    /** 设置按钮透明度 **/
    ButtonAlphaRunnable(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void run() {
        service.floatButton.getButton().getBackground().setAlpha(179);
    }
}
