/*
 * A posted task that hides the service's floating button when it runs.
 */
package com.calbevex.easytouch;

final class ServiceUpdateRunnable implements Runnable {
    final EasyTouchService service;
    
    ServiceUpdateRunnable(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void run() {
        service.hideFloatButton();
    }
}
