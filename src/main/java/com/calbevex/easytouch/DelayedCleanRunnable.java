/*
 * Waits 170 ms on the service handler and then runs ShowCleanResultRunnable to report how much
 * memory was cleaned.
 */
package com.calbevex.easytouch;

final class DelayedCleanRunnable implements Runnable {
    final EasyTouchService service;

    DelayedCleanRunnable(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        service.handler.postDelayed(new ShowCleanResultRunnable(this), 170L);
    }
}
