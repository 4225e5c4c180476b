/*
 * An animation-finish callback that shows the service's clean result. Sibling classes wire the
 * same call to dialog and clean-complete events.
 */
package com.calbevex.easytouch;

/** 显示清理完成结果提示 **/
final class ServiceRefreshCallback implements
        com.calbevex.assistivetouch.ui.AnimationFinishCallback {
    final EasyTouchService service;
    
    /** 显示清理完成结果提示 **/
    ServiceRefreshCallback(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onFinished() {
        service.showCleanResult();
    }
}
