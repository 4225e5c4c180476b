/*
 * Plays a screenshot capture animation in its own full-screen overlay window. The constructor
 * inflates the views, sets the window parameters, reads the real display size once and preloads
 * the shutter sound. show() adds the window with the bitmap and runs two 430 ms animators in
 * sequence: the first is updated by ZoomUpdateListener, and the second by
 * ScreenshotUpdateListener, with ScreenshotEndListener on its end. Those helpers hold a back
 * reference and change this object's package-visible views and fields directly, so those fields
 * are state shared with them.
 */
package com.calbevex.assistivetouch.helper;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.MediaActionSound;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calbevex.assistivetouch.R;

public final class ScreenshotOverlay {
    /**
     * Kept between calls so the next show() can end a run still in progress.
     */
    AnimatorSet animatorSet;
    Context context;
    private Display display;
    private float padding;
    private WindowManager.LayoutParams layoutParams;
    Bitmap screenshot;
    ImageView screenshotView;
    ImageView backgroundView;
    ImageView flashView;
    View rootView;
    /**
     * Ratio of the background padding to the screen width, added to the screenshot's scale during
     * the second phase; for example, 20 px of padding on a 1080 px screen gives about 0.0185.
     */
    float scale;
    MediaActionSound shutterSound;
    private DisplayMetrics metrics;
    WindowManager windowManager;

    public ScreenshotOverlay(Context context) {
        Resources r = context.getResources();
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = layoutInflater.inflate(R.layout.global_screenshot, null);
        this.backgroundView = (ImageView) this.rootView.findViewById(R.id.global_screenshot_background);
        this.screenshotView = (ImageView) this.rootView.findViewById(R.id.global_screenshot);
        this.flashView = (ImageView) this.rootView.findViewById(R.id.global_screenshot_flash);
        this.rootView.setFocusable(true);
        this.rootView.setOnTouchListener(new ScreenshotTouchListener(this));
        // -1 for width and height makes the window fill the screen, and -3 is the translucent
        // pixel format.
        this.layoutParams = new WindowManager.LayoutParams(-1, -1, 0, 0, 2003, 17302784, -3);
        layoutParams.setTitle("ScreenshotAnimation");
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        this.display = this.windowManager.getDefaultDisplay();
        this.metrics = new DisplayMetrics();
        // Real metrics include the areas taken by system bars, so the size matches a full-screen
        // capture.
        display.getRealMetrics(this.metrics);
        this.padding = (float) r.getDimensionPixelSize(R.dimen.global_screenshot_bg_padding);
        this.scale = this.padding / ((float) metrics.widthPixels);
        this.shutterSound = new MediaActionSound();
        // 0 is MediaActionSound.SHUTTER_CLICK; loading it here avoids a delay when it is first
        // played.
        this.shutterSound.load(0);
    }

    public final void show(Bitmap bmp, Runnable finisher, String uri) {
        // Ends any previous run first, so that its end listener releases the old screenshot and
        // not this new one.
        if (this.animatorSet != null) {
            this.animatorSet.end();
            this.animatorSet.removeAllListeners();
        }
        this.screenshot = bmp;
        // With no bitmap, no window is added and the finisher runs at once.
        if (this.screenshot == null) {
            Context context = this.context;
            finisher.run();
            return;
        }
        this.screenshot.setHasAlpha(false);
        this.screenshot.prepareToDraw();
        int screenWidth = this.metrics.widthPixels;
        int screenHeight = this.metrics.heightPixels;
        this.screenshotView.setImageBitmap(this.screenshot);
        this.rootView.requestFocus();
        this.windowManager.addView(this.rootView, this.layoutParams);
        PulseInterpolator pulseInterpolator = new PulseInterpolator(this);
        DelayedFadeInterpolator delayedFadeInterpolator = new DelayedFadeInterpolator(this);
        ValueAnimator bgFalsher = ValueAnimator.ofFloat(new float[]{0f, 1f});
        bgFalsher.setDuration(430L);
        bgFalsher.addListener(new AnimationStateListener(this));
        bgFalsher.addUpdateListener(new ZoomUpdateListener(this, delayedFadeInterpolator, pulseInterpolator));
        ValueAnimator bgMoveAction = ValueAnimator.ofFloat(new float[]{0f, 1f});
        // Inside the sequential set, this delay holds the screenshot still for 500 ms between the
        // two phases.
        bgMoveAction.setStartDelay(500L);
        bgMoveAction.addListener(new ScreenshotEndListener(this));
        EaseOutInterpolator easeOutInterpolator = new EaseOutInterpolator(this);
        // Half the padded screen size, negated: for a 1080 x 1920 screen with 20 px padding this
        // is (-520, -940), and the target point below is 55% of it, (-286, -517), so the
        // screenshot slides toward the top left.
        float offsetX = -((((float) screenWidth) - 2f * this.padding) / 2f);
        float offsetY = -((((float) screenHeight) - 2f * this.padding) / 2f);
        PointF pointF = new PointF(offsetX + 0.45f * (-offsetX), offsetY + 0.45f * (-offsetY));
        bgMoveAction.setDuration(430L);
        bgMoveAction.addUpdateListener(new ScreenshotUpdateListener(this, easeOutInterpolator, pointF));
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playSequentially(bgFalsher, bgMoveAction);
        this.animatorSet.addListener(new MessageAnimatorListener(this, finisher, uri));
        // Starting is posted to the root view's message queue instead of being done inline after
        // addView.
        this.rootView.post(new ScreenshotStartRunnable(this));
    }
}
