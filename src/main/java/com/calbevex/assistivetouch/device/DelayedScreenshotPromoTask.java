/*
 * Runs on the service handler 200 ms after DelayedServiceRestartTask has hidden the panel. It
 * sends command "2" with arguments 26 and 25 through the controller's root key-executor shell.
 * Only when that returns 1 and the overlay helper's promptOnKey check for the root-screenshot
 * feature passes does it log a pop_praisebox event, to both analytics trackers, with the
 * root-screenshots type.
 */
package com.calbevex.assistivetouch.device;

import java.util.HashMap;

import com.analytics.core.AnalyticsTracker;
import com.events.core.EventTracker;

final class DelayedScreenshotPromoTask
    implements Runnable {

    /**
     * Gives this task the controller and service captured by the task that scheduled it.
     */
    final DelayedServiceRestartTask restartTask;

    DelayedScreenshotPromoTask(DelayedServiceRestartTask delayedserviceRestartTask) {
        restartTask = delayedserviceRestartTask;
    }

    public final void run() {
        // 按键截屏成功且功能开启时记录事件
        if (restartTask.controller.execShellCommand(restartTask.service, "2", 26, 25) == 1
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
