/*
 * A panel click handler that ignores clicks while actions are locked. Otherwise it tries the
 * service's back handling first, and hides the panel only if that returns false.
 */
package com.calbevex.easytouch;

import android.view.View;

// 面板模式点击事件
final class ServiceClickListener implements View.OnClickListener {
    final EasyTouchService service;
    
    ServiceClickListener(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onClick(View view) {
        if (!(service.actionsLocked)) {
            if (!service.handleBackPressed()) {
                service.hidePanel(true);
            }
        }
    }
}
