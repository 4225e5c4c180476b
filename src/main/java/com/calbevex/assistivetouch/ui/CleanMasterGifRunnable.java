/*
 * When run, pauses the view's GIF playback first and then starts hiding the animation view.
 */
package com.calbevex.assistivetouch.ui;

final class CleanMasterGifRunnable implements Runnable {
    final CleanMasterAnimGifView view;
    CleanMasterGifRunnable(CleanMasterAnimGifView view) {
        this.view = view;
    }
    @Override
    public final void run() {
        view.gifView.setPaused(true);

        view.hideAnimation();
    }
}
