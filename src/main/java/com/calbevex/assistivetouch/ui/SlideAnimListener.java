package com.calbevex.assistivetouch.ui;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Once a swiped row has slid out, collapses it (SlideListView.collapseItem), which then tells the
 * list's DismissCallback.
 */
final class SlideAnimListener extends AnimatorListenerAdapter {
    final SlideListView listView;

    SlideAnimListener(SlideListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // downView and downPosition are read when the animation ends, so they must still point to
        // the swiped row then.
        SlideListView.collapseItem(listView, listView.downView, listView.downPosition);
    }
}
