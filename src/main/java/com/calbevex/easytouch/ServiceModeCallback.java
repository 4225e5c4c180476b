package com.calbevex.easytouch;

/** 执行对应模式触发单击的操作 **/
final class ServiceModeCallback implements
        com.calbevex.assistivetouch.ui.SingleTapListener {
    final EasyTouchService service;
    
    /** 执行对应模式触发单击的操作 **/
    ServiceModeCallback(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onSingleTap() {
        service.handleItemClick(1);
    }
}
