/*
 * Runs 200 ms after ServiceRestartTask hides the UI. It sends command "2" with arguments 26 and 3
 * through the controller's root key-executor shell. Only when that returns 1 and promptOnKey
 * allows the root-screenshot feature does it log pop_praisebox with the root-screenshots type to
 * both trackers; it differs from the delayed variant only in the second argument.
 */
package com.calbevex.assistivetouch.device;

import java.util.HashMap;

import com.analytics.core.AnalyticsTracker;
import com.events.core.EventTracker;

final class RootScreenshotPromoTask
    implements Runnable {

    final ServiceRestartTask restartTask;

    RootScreenshotPromoTask(ServiceRestartTask serviceRestartTask) {
        restartTask = serviceRestartTask;
    }

    public final void run() {
        // 按键截屏成功且功能开启时记录事件
        if (restartTask.controller.execShellCommand(restartTask.service, "2", 26, 3) == 1
                && restartTask.service.overlayHelper
                        .promptOnKey(DeviceController.FEATURE_PRAISEBOX_ROOT_SCREENSHOTS)) {

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type", DeviceController.EVENT_PRAISEBOX_ROOT_SCREENSHOTS);

            AnalyticsTracker.logEvent(restartTask.service.getApplicationContext(),
                    "pop_praisebox", params);
            EventTracker.trackEvent(restartTask.service.getApplicationContext(),
                    "pop_praisebox",
                    DeviceController.EVENT_PRAISEBOX_ROOT_SCREENSHOTS);
        }
    }
}
