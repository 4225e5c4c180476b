/*
 * Background thread that waits 100 ms and asks the service to resolve the touch mode. It then
 * posts the result toast right away and the reset step 120 ms later to the helper's handler.
 */
package com.calbevex.assistivetouch.theme;

/**
 * Root方式返回操作验证，后台验证
 */
final class RootCheckThread extends Thread {
    final ServiceSetupHelper helper;

    RootCheckThread(ServiceSetupHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        int state;
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The returned code chooses which toast RootToastRunnable shows.
        state = helper.service.resolveTouchMode();

        helper.handler.postDelayed(new RootCheckResetRunnable(this), 120);
        helper.handler.post(new RootToastRunnable(this, state));
    }
}
