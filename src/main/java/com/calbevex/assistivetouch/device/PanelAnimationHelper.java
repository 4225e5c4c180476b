/*
 * Plays a panel's open and close animations. Each runs for 300 ms, fading while it scales between
 * 20 percent and full size about a pivot given in pixels, and the caller's listener is told when
 * it ends.
 */
package com.calbevex.assistivetouch.device;

import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

public final class PanelAnimationHelper {
	public static void playShowAnimation(View panelView, int pivotX, int pivotY, Animation.AnimationListener listener) {
		// From API 11 the panel gets a hardware layer, and it stays set after the animation.
		if (Build.VERSION.SDK_INT >= 11) {
			panelView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		AnimationSet animationSet = new AnimationSet(true);
		// A tension of 1.3 lets the scale pass full size briefly before settling; both child
		// animations share it because the set was created with true.
		OvershootInterpolator interpolator = new OvershootInterpolator(1.3f);
		animationSet.setInterpolator(interpolator);
		float fromX = 0.2f;
		float toX = 1.0f;
		float fromY = 0.2f;
		float toY = 1.0f;
		// Type 0 is Animation.ABSOLUTE, so the pivot values are pixel offsets from the view's left
		// and top edges.
		int pivotXType = 0;
		float pivotXValue = pivotX;
		int pivotYType = 0;
		float pivotYValue = pivotY;
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setDuration(300);
		if (listener != null) {
			animationSet.setAnimationListener(listener);
		}
		panelView.startAnimation(animationSet);
	}

	public static void playHideAnimation(View panelView, int pivotX, int pivotY, Animation.AnimationListener listener) {
		AnimationSet animationSet = new AnimationSet(true);
		float fromX = 1.0f;
		float toX = 0.2f;
		float fromY = 1.0f;
		float toY = 0.2f;
		int pivotXType = 0;
		float pivotXValue = pivotX;
		int pivotYType = 0;
		float pivotYValue = pivotY;
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setDuration(300);
		// The listener is set even when null. Since fillAfter is unset, the view returns to full
		// size and opacity when the animation ends, so callers must hide it themselves at that
		// point.
		animationSet.setAnimationListener(listener);
		panelView.startAnimation(animationSet);
	}
}
