/*
 * Posted by takeScreenshot before capturing: it closes the service panel, passing false, and hides
 * the float button. takeScreenshot waits about 500 ms after posting this task before it captures.
 */
package com.calbevex.assistivetouch.device;

import com.calbevex.easytouch.EasyTouchService;

final class ServiceRefreshTask
    implements Runnable {

    final DeviceController controller;

    final EasyTouchService service;

    ServiceRefreshTask(DeviceController deviceController, EasyTouchService easyTouchService) {
        super();
        controller = deviceController;
        service = easyTouchService;
    }

    public final void run() {
        service.closePanel(false);
        service.hideFloatButton();
    }
}
