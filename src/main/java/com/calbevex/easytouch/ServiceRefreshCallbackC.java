/*
 * A dialog-action callback that shows the service's clean result, the same call used by the
 * animation-finish and clean-complete callbacks.
 */
package com.calbevex.easytouch;

/** 显示清理完成结果提示 **/
final class ServiceRefreshCallbackC implements
        com.calbevex.assistivetouch.ui.DialogActionCallback {
    final EasyTouchService service;
    
    /** 显示清理完成结果提示 **/
    ServiceRefreshCallbackC(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onAction() {
        service.showCleanResult();
    }
}
