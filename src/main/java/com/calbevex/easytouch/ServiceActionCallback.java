/*
 * A long-press callback whose only job is to ask the service to schedule its auto-hide.
 */
package com.calbevex.easytouch;

/** 触发自动隐藏 **/
final class ServiceActionCallback implements
        com.calbevex.assistivetouch.ui.LongPressListener {
    final EasyTouchService service;
    
    ServiceActionCallback(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onLongPress() {
        service.scheduleAutoHide();
    }
}
