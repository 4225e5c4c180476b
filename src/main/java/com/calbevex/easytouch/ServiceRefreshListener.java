/*
 * A clean-complete listener that shows the service's clean result, matching the animation-finish
 * and dialog-action callbacks.
 */
package com.calbevex.easytouch;

/** 显示清理完成结果提示 **/
final class ServiceRefreshListener implements
        com.calbevex.assistivetouch.ui.CleanCompleteListener {
    final EasyTouchService service;
    
    /** 显示清理完成结果提示 **/
    ServiceRefreshListener(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onComplete() {
        service.showCleanResult();
    }
}
