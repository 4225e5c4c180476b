/*
 * Posted 5000 ms after ServiceRestartTask hides the UI; asks the service to show it again through
 * sendForceShowBroadcast.
 */
package com.calbevex.assistivetouch.device;

final class ServiceFallbackTask
    implements Runnable {

    final ServiceRestartTask restartTask;

    ServiceFallbackTask(ServiceRestartTask serviceRestartTask) {
        restartTask = serviceRestartTask;
    }

    public final void run() {
        restartTask.service.sendForceShowBroadcast();
    }
}
