/*
 * Persists a brightness chosen on the seek bar through settingsHelper. It adds the same offset of
 * 10 that the preview uses, so progress 0 is stored as 10.
 */
package com.calbevex.easytouch;

final class BrightnessSaveTask implements Runnable {

    @Override
    public final void run() {
        listener.service.settingsHelper.setScreenBrightness(
                listener.service.getApplicationContext(), progress + 10);
    }

    private final int progress;
    private final BrightnessSeekBarListener listener;

    BrightnessSaveTask(BrightnessSeekBarListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }
}
