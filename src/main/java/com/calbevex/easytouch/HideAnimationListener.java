/*
 * Closes out AppLauncherPanel.hide: marks the panel busy while the animation runs, then takes the
 * window off screen and shows the float button again.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.view.animation.Animation;

/**
 * Removes the panel window once the hide animation ends
 */
final class HideAnimationListener implements
        Animation.AnimationListener {
    final AppLauncherPanel dialog;

    HideAnimationListener(AppLauncherPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Same flip as at the end, so animating is true only between start and end.
        dialog.animating = !dialog.animating;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animating = !dialog.animating;
        try {
            // All three steps share one try, so if removeView throws, the float button is not
            // shown; window is still cleared afterwards.
            dialog.service.windowManager.removeView(dialog.window);
            dialog.window.setVisibility(View.GONE);
            dialog.service.showFloatButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.window = null;
    }
}
