/*
 * Hides the service's panel and float button, then puts two tasks on the same handler: the
 * key-command promo task after 200 ms and a force-show fallback after 3000 ms.
 */
package com.calbevex.assistivetouch.device;

import com.calbevex.easytouch.EasyTouchService;

final class DelayedServiceRestartTask
    implements Runnable {

    final DeviceController controller;

    final EasyTouchService service;

    DelayedServiceRestartTask(DeviceController deviceController, com.calbevex.easytouch.EasyTouchService easyTouchService) {
        controller = deviceController;
        service = easyTouchService;
    }

    public final void run() {
        // 截屏前关闭面板
        service.closePanel(false);
        service.hideFloatButton();

        service.handler.postDelayed(new DelayedScreenshotPromoTask(this), 200);

        // The fallback is queued unconditionally, so the UI comes back even when the key command
        // at 200 ms fails or returns something other than 1.
        service.handler.postDelayed(new DelayedServiceFallbackTask(this), 3000);
    }
}
