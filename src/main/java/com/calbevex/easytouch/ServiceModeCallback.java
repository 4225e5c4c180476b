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
        // A message behind the red dot shows first, in the popup beside the button, as the
        // service's receiver reopens it there when another arrives.
        if (service.selectedMessage != null) {
            // The popup is created once and reused for later messages.
            if (service.messagePanel == null)
                service.messagePanel = new com.calbevex.assistivetouch.messagenotification.ui.NotificationPopup(service);
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) service.floatButton.getLayoutParams();
            // The red dot is cleared before the popup opens.
            service.floatButton.setRedDotVisible(false);
            service.messagePanel.showPopup(service.floatButton.isOnLeft(), lp.x, lp.y,
                    service.floatButton.getWidth(), service.selectedMessage);
            return;
        }
        // The configured single-tap action runs only when no message is pending.
        service.handleItemClick(1);
    }
}
