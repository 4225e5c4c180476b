/*
 * Runs when an item's dismiss animation ends. It reports the dismissed position to the list's
 * slide listener, then returns the item view to alpha 1, translation 0 and the height captured
 * before the animation.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

final class DismissAnimationEndListener extends AnimatorListenerAdapter {
    final SlideListView listView;
    final int position;
    final View itemView;
    final int originalHeight;
    
    DismissAnimationEndListener(
        SlideListView listView,
        int position,
        View itemView,
        int originalHeight
    ) {
        this.listView = listView;
        this.position = position;
        this.itemView = itemView;
        this.originalHeight = originalHeight;
    }
	
	@Override
    public final void onAnimationEnd(Animator animation) {
        // The listener is optional; without one the view is still reset.
        if (this.listView.slideListener != null) {
        	this.listView.slideListener.onItemDismissed(this.position);
        }
        ViewHelper.setAlpha(this.itemView, 1F);
        ViewHelper.setTranslationX(this.itemView, 0);
        // Height is restored through the layout params, which must be set again for the new height
        // to take effect.
        ViewGroup.LayoutParams lp = this.itemView.getLayoutParams();
        lp.height = this.originalHeight;
        this.itemView.setLayoutParams(lp);
    }
}
