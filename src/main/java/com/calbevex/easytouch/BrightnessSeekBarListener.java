/*
 * Previews and saves screen brightness from the panel's seek bar. While the user drags, it sets
 * the overlay window's own brightness and keeps the screen on. On release it posts
 * BrightnessSaveTask to write the system setting and returns the window to the system brightness.
 * Every change also restarts the 30 s panel timeout, which is message 15 on the service handler.
 */
package com.calbevex.easytouch;

import android.view.WindowManager;
import android.widget.SeekBar;

final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    BrightnessSeekBarListener(EasyTouchService service) {
        this.service = service;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                        boolean fromUser) {
        // Removing any pending message 15 before sending it again keeps a single timeout, 30 s
        // after the latest change.
        service.handler.removeMessages(15);
        service.handler.sendEmptyMessageDelayed(15, 30000);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) service.easyTouchLayout
                .getLayoutParams();
        // The offset keeps the screen from going fully dark: progress 0 gives 10/255 ≈ 0.04, and
        // progress 245 gives 1.0.
        layoutParams.screenBrightness = (progress + 10) / 255.0F;
        // The screen stays on while previewing.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | layoutParams.flags);
        service.windowManager.updateViewLayout(service.easyTouchLayout,
                layoutParams);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        service.handler.removeMessages(15);
        service.handler.sendEmptyMessageDelayed(15, 30000);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int brightness = seekBar.getProgress();
        // The save runs later on the handler, after this callback has reset the window.
        service.handler.post(new BrightnessSaveTask(this, brightness));
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) service.easyTouchLayout
                .getLayoutParams();
        // -1 is WindowManager's value for no override, so the window follows the system brightness
        // again.
        layoutParams.screenBrightness = -1.0F;
        layoutParams.flags = (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON & layoutParams.flags);
        service.windowManager.updateViewLayout(service.easyTouchLayout,
                layoutParams);
    }

    final EasyTouchService service;
}
