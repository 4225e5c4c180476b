/*
 * Ends the hideAndNotify animation by hiding the window and asking the service to show the panel
 * for the stored position.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.view.animation.Animation;

final class HideAndLaunchListener implements
        Animation.AnimationListener {
    final AppLauncherPanel dialog;

    HideAndLaunchListener(AppLauncherPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Flipping here and again at the end leaves animating true only while the animation runs.
        dialog.animating = !dialog.animating;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animating = !dialog.animating;
        try {
            dialog.window.setVisibility(View.GONE);
            dialog.service.showPanel(dialog.position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when the calls above throw, so later hide calls return early.
        dialog.window = null;
    }
}
