/*
 * Reads the torch state from settingsHelper, then posts a FlashlightToggleResultRunnable carrying
 * that state to the service handler, which flips the torch.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.device.DeviceSettings;

/** 获取手电筒状态 **/
final class ServiceTaskRunnable implements Runnable {
    final EasyTouchService service;
    
    /** 获取手电筒状态 **/
    ServiceTaskRunnable(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void run() {
        java.lang.Object settingsHelper = service.settingsHelper;
        service.getApplicationContext();
        boolean isTorchOn = ((DeviceSettings) settingsHelper)
                .isTorchOn();
        // Reading and toggling are split, so the toggle and its toasts run on the handler's
        // thread, which has the looper a toast needs.
        service.handler.post(new FlashlightToggleResultRunnable(this,
                isTorchOn));
    }
}
