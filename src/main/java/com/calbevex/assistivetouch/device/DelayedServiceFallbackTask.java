/*
 * Posted 3000 ms after DelayedServiceRestartTask hides the UI, this asks the service to show it
 * again through sendForceShowBroadcast.
 */
package com.calbevex.assistivetouch.device;

final class DelayedServiceFallbackTask
    implements Runnable {

    final DelayedServiceRestartTask restartTask;

    DelayedServiceFallbackTask(DelayedServiceRestartTask delayedserviceRestartTask) {
        restartTask = delayedserviceRestartTask;
    }

    public final void run() {
        restartTask.service.sendForceShowBroadcast();
    }
}
