/*
 * Double-tap handler that gives haptic feedback and then runs the service action for item 3.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.os.Vibrator;

/** 触发操作后如果有震动功能会执行震动 **/
final class VibrateCallback implements
        com.calbevex.assistivetouch.ui.DoubleTapListener {
    final EasyTouchService service;
    final Context context;
    
    VibrateCallback(EasyTouchService service, Context context) {
        this.service = service;
        this.context = context;
    }
    
    @Override
    public final void onDoubleTap() {
        com.calbevex.assistivetouch.device.DeviceSettings.getInstance();
        service.getApplicationContext();
        // When the click action for slot 3 has actionType 2, vibration always plays with the short
        // pattern, and -1 plays it once without repeating; otherwise vibrateIfEnabled decides.
        if (com.calbevex.assistivetouch.device.DeviceSettings.getClickAction(3).actionType == 2) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(
                    com.calbevex.assistivetouch.helper.Haptics.shortVibratePattern,
                    -1);
        } else {
            com.calbevex.assistivetouch.helper.Haptics
                    .vibrateIfEnabled(service.getApplicationContext());
        }
        // Runs after the vibration step in both branches.
        service.handleItemClick(3);
    }
}
