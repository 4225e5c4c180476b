/*
 * Animator listener that shrinks or grows a list item by writing each animated value into the
 * view's height.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class SlideHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener{
	final SlideListView listView;
	final ViewGroup.LayoutParams layoutParams;
	final View view;
	
	SlideHeightUpdateListener(SlideListView listView, ViewGroup.LayoutParams layoutParams, View view) {
		this.listView = listView;
		this.layoutParams = layoutParams;
		this.view = view;		
	}
	
	@Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Integer values; each frame sets the layout params
        // again to apply the height.
        layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }
}
