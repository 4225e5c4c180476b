/*
 * Hides the panel and float button, then schedules RootScreenshotPromoTask at 200 ms and a
 * force-show ServiceFallbackTask at 5000 ms. It matches DelayedServiceRestartTask apart from these
 * tasks and the longer fallback delay.
 */
package com.calbevex.assistivetouch.device;

import com.calbevex.easytouch.EasyTouchService;

final class ServiceRestartTask
    implements Runnable {

    final DeviceController controller;

    final EasyTouchService service;

    ServiceRestartTask(DeviceController deviceController, EasyTouchService easyTouchService) {
        super();
        controller = deviceController;
        service = easyTouchService;
    }

    public final void run() {
        // 截屏前关闭面板
        service.closePanel(false);
        service.hideFloatButton();

        service.handler.postDelayed(new RootScreenshotPromoTask(this), 200);

        service.handler.postDelayed(new ServiceFallbackTask(this), 5000);
    }
}
