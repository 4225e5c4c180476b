/*
 * ListView where a sideways drag slides and fades a row, and release either throws it off or
 * springs it back. Down records the start point and touched child and obtains a VelocityTracker. A
 * move past touch slop across while within slop vertically starts swiping and feeds the list a
 * cancel so it drops its own gesture; up chooses dismissal by distance or fling speed.
 * collapseItem then animates a row's height to zero.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * ListView that supports slide-to-dismiss, with a customizable {@link DismissCallback}.
 */
public class SlideListView extends ListView {

    /**
     * Duration in milliseconds for the slide, fade and collapse animations.
     */
    protected long animationDuration = 150;

    DismissCallback slideListener;

    int downPosition;
    
    View downView;
    
    private float downX;
    
    private float downY;
    
    private int downViewWidth;

    private int touchSlop;
    
    private int minFlingVelocity;
    
    private int maxFlingVelocity;

    private VelocityTracker velocityTracker;
    
    private boolean swiping;

    public SlideListView(Context context) {
        this(context, null);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // Eight times the system minimum, so only fast flicks count as flings.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 8;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    // Shrinks the dismissed item's height to zero
    static void collapseItem(SlideListView view, View item, int position) {
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        int height = item.getHeight();
        // Animates from the row's current height to 0; the listeners get the layout params,
        // position and starting height.
        ValueAnimator animator = ValueAnimator.ofInt(height, 0).setDuration(view.animationDuration);
        animator.start();
        animator.addListener(new DismissAnimationEndListener(view, position, item, height));
        animator.addUpdateListener(new SlideHeightUpdateListener(view, layoutParams, item));
    }

    public final void setSlideListener(DismissCallback callback) {
        slideListener = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean needMoreEvents = true;
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            // pointToPosition gives INVALID_POSITION when the down lands outside any row, such as
            // below the last one.
            downPosition = pointToPosition((int) downX, (int) downY);
            if (downPosition != INVALID_POSITION) {
                downView = getChildAt(downPosition - getFirstVisiblePosition());
                if (downView != null) {
                    downViewWidth = downView.getWidth();
                }
                // A tracker exists only when the down hit a row, and move and up handle swipes
                // only then.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (velocityTracker != null && downView != null && swiping) {
                float deltaX = ev.getX() - downX;
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = Math.abs(velocityTracker.getXVelocity());
                float velocityY = Math.abs(velocityTracker.getYVelocity());
                boolean shouldDismiss = false;
                boolean dismissRight = false;
                // Example: a 600px row dragged 350px left exceeds 300, so it is dismissed to the
                // left.
                if (Math.abs(deltaX) > downViewWidth / 2) {
                    shouldDismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity && velocityY < velocityX) {
                    shouldDismiss = true;
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                if (shouldDismiss) {
                    ViewPropertyAnimator.animate(downView)
                        .translationX(dismissRight ? downViewWidth : -downViewWidth)
                        .alpha(0)
                        .setDuration(animationDuration)
                        .setListener(new SlideAnimListener(this));
                } else {
                    // Clearing the listener keeps an earlier dismiss listener from firing on a
                    // spring-back.
                    ViewPropertyAnimator.animate(downView)
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animationDuration)
                            .setListener(null);
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                swiping = false;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (velocityTracker != null && downView != null) {
                velocityTracker.addMovement(ev);
                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < touchSlop) {
                    swiping = true;
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    // The cancel keeps the pointer index bits and, matching no case, reaches
                    // ListView's handler, which ends its press and scroll tracking.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    onTouchEvent(cancelEvent);
                }

                if (swiping) {
                    ViewHelper.setTranslationX(downView, deltaX);
                    // Alpha falls twice as fast as the drag: 150px on a 600px row gives 0.5, and
                    // 300px or more gives 0.
                    ViewHelper.setAlpha(downView, Math.max(0f, Math
                            .min(1f, 1f - 2f * Math.abs(deltaX) / downViewWidth)));
                    // Consuming swipe moves keeps the list from scrolling meanwhile.
                    return true;
                }
                break;
            }
        }
        needMoreEvents = super.onTouchEvent(ev);
        return needMoreEvents;
    }

}
