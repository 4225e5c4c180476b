/*
 * Cancels the favor handler's pending auto-hide and restarts the panel timeout when that handler
 * exists, then resets the panel item.
 */
package com.calbevex.easytouch;

import android.view.View;

/** 取消自动隐藏定时器并执行隐藏 **/
final class CancelAndHideRunnable implements Runnable {
    final EasyTouchService service;
    final View view;
    
    /** 取消自动隐藏定时器并执行隐藏 **/
    CancelAndHideRunnable(EasyTouchService service) {
        this.service = service;
        this.view = null;
    }
    
    @Override
    public final void run() {
        if (service.favorHandler != null) {
            service.favorHandler.cancel();
            service.resetPanelTimeout();
        }
        // This runs even when favorHandler is null, so the reset happens on every run.
        service.resetPanelItem(view);
    }
}
