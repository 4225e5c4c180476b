/*
 * Draws a system-alert window with a tutorial hand and point over the screen and animates it
 * between targets. show() inflates the window at (x, y) and fades the point in, then calls back
 * through GuideShowListener. moveTo() slides the inner view toward a new target and hands off to
 * GuideMoveListener, which relocates the window. The window manager, params and root view are
 * static so these listeners can reach them, and hide() removes the root view whenever
 * BootGuideView.isGuideShowing is false. moveTo() needs a prior show(), because it reads handView
 * and layoutParams, which show() sets.
 */
package com.calbevex.assistivetouch.floatui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.ui350.BootGuideView;

/**
 * 系统级的遮罩操作说明
 */
@SuppressLint("NewApi")
public final class GuideOverlay {
    /**
     * Static so GuideMoveListener can update the window; these keep the values from the latest
     * show().
     */
    static WindowManager windowManager;
    static WindowManager.LayoutParams layoutParams;
    static RelativeLayout rootView;
    private static GuideOverlay instance;
    /**
     * Package-visible so the animation listeners can show or hide the point.
     */
    ImageView pointView;
    private RelativeLayout moveView;
    private ImageView handView;

    private GuideOverlay() {

    }

    public static GuideOverlay getInstance() {
        if (instance == null) {
            instance = new GuideOverlay();
        }
        return instance;
    }

    /**
     * 系统级的遮罩
     */
    @SuppressLint({"InflateParams", "NewApi"})
    public final void show(Context context, View referenceView, int x, int y,
                           boolean fill, int duration, DoneCallback callback) {
        // With the guide flag off, any overlay still on screen is removed, nothing is shown and
        // the callback is never run.
        if (!BootGuideView.isGuideShowing) {
            hide();
        } else {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, -2);
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.flags |= 24;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // With fill the window wraps its content at (x, y); otherwise it covers the screen and
            // the hand is placed inside it below.
            if (fill) {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            rootView = (RelativeLayout) inflater.inflate(
                    R.layout.ll_float, null);
            moveView = (RelativeLayout) inflater.inflate(R.layout.rl_float,
                    null);
            RelativeLayout.LayoutParams moveViewParams = new RelativeLayout.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // From API 11 on, setX/setY place the hand a third of the reference view's size past
            // (x, y); x = 100 with a 90 px wide reference gives 130.
            if (!fill && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                moveView.setX(x + referenceView.getWidth()
                        / 3);
                moveView.setY(y + referenceView.getHeight()
                        / 3);

            }
            // Older releases lack setX/setY, so the same offset is applied through margins against
            // the parent's top.
            if (!fill && Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                moveViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                moveViewParams.leftMargin = x + referenceView.getWidth() / 3;
                moveViewParams.topMargin = y + referenceView.getHeight() / 3;
            }

            // The margin params only take effect on the old-release path; otherwise they just wrap
            // the content.
            rootView.addView(moveView, moveViewParams);

            // The window origin is the raw target; the one-third offset applies only to the hand
            // inside it.
            layoutParams.x = x;
            layoutParams.y = y;
            handView = (ImageView) rootView.findViewById(R.id.iv_hand);

            pointView = (ImageView) rootView.findViewById(R.id.iv_point);

            pointView.setVisibility(View.VISIBLE);

            // Fade-in of the point from alpha 0.1 to 1 over the caller's duration in milliseconds.
            ObjectAnimator oa = ObjectAnimator.ofFloat(pointView, "alpha",
                    0.1f, 1.0f);
            oa.setInterpolator(new AccelerateDecelerateInterpolator());
            oa.setDuration(duration);
            oa.start();

            oa.addListener(new GuideShowListener(this, fill, callback));

            // The window is attached only while the guide is still flagged as showing.
            if (BootGuideView.isGuideShowing) {
                rootView.setVisibility(View.VISIBLE);
                windowManager.addView(rootView, layoutParams);
            }
        }
    }

    public final void moveTo(View referenceView, int x, int y,
                             DoneCallback callback) {
        handView.measure(0, 0);

        // Dividing by 5 and multiplying back rounds each distance toward zero to a multiple of 5:
        // from x 100 to 203 gives 20 * 5 = 100, so the hand ends 3 px short.
        int deltaX = (x - layoutParams.x) / 5;
        int deltaY = (y - layoutParams.y) / 5;
        // The slide starts at the current window origin plus a third of the reference view's size,
        // matching where show() placed the hand.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(moveView, "x",
                layoutParams.x + referenceView.getWidth() / 3, (layoutParams.x + referenceView.getWidth()
                / 3) + deltaX * 5);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(moveView, "y",
                layoutParams.y + referenceView.getHeight() / 3,
                (layoutParams.y + referenceView.getHeight() / 3) + deltaY * 5);

        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(moveX, moveY);
        // Both axes run together for 800 ms; GuideMoveListener then moves the window to the exact
        // target.
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addListener(new GuideMoveListener(this, x, y, callback));
    }

    public final void hide() {
        synchronized (this) {
            try {
                // Nulling rootView makes repeat calls do nothing; if removal throws, the error is
                // logged and rootView is kept.
                if (windowManager != null && rootView != null) {
                    windowManager.removeViewImmediate(rootView);
                    rootView = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
