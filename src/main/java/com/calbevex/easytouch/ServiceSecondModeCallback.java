/*
 * An action callback that forwards to handleItemClick with 2, while the single-tap callback passes
 * 1.
 */
package com.calbevex.easytouch;

/** 执行对应模式双击操作 **/
final class ServiceSecondModeCallback implements
        com.calbevex.assistivetouch.ui.ActionCallback {
    final EasyTouchService service;
    
    ServiceSecondModeCallback(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onAction() {
        service.handleItemClick(2);
    }
}
