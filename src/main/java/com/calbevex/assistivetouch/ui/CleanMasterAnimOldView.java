/*
 * Plays a fan-and-circles cleaning effect, built from stacked ImageViews, over an anchor view.
 * shrinkIntoTarget stores the anchor, an icon flag and a DialogActionCallback, then shrinks the
 * anchor. showAtAnchor places this view on that anchor and grows it in. The static spin steps and
 * the instance methods each start one animation and attach a listener object built with this view.
 * anchorView must be set before showAtAnchor runs.
 */
package com.calbevex.assistivetouch.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DisplayUtils;

public class CleanMasterAnimOldView extends FrameLayout {
	FrameLayout rootLayout;
	private FrameLayout innerLayer;
	private ImageView bigCircle;
	ImageView fanView, blueCircle;
	private ImageView littleCircle;
	private Handler handler = new Handler();
	View anchorView;
	boolean targetIsIcon = false;
	DialogActionCallback callback;
	int screenWidth, screenHeight, statusBarHeight;

	public CleanMasterAnimOldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CleanMasterAnimOldView(Context context) {
		super(context);
		initViews();
	}

	@SuppressLint("NewApi")
	public CleanMasterAnimOldView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	public CleanMasterAnimOldView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Resets the fan to its slow image before placing the view and growing it in; the layout
	 * params cast requires an AbsoluteLayout parent.
	 */
	static void showAtAnchor(CleanMasterAnimOldView view) {
		view.setVisibility(View.VISIBLE);
		view.fanView.setImageResource(R.drawable.image_fan_slow);
		int[] location = new int[2];
		if (view.targetIsIcon) {
			view.anchorView.getLocationInWindow(location);
		} else {
			view.anchorView.getLocationOnScreen(location);
		}
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
		if (view.targetIsIcon) {
			// Icon targets use window coordinates shifted 10dp right and 6dp up.
			lp.x = location[0] + DisplayUtils.dpToPx(view.getContext(), 10.0f);
			lp.y = location[1] - DisplayUtils.dpToPx(view.getContext(), 6.0f);
		} else {
			int top = location[1] - view.statusBarHeight;
			int left = location[0];
			int size = DisplayUtils.dpToPx(view.getContext(), 60.0f);
			if (top < 0) {
				top = 0;
			}
			if (left < 0) {
				left = 0;
			}
			// keep the view inside the visible screen area
			int clampedTop = top + size > view.screenHeight - view.statusBarHeight
					? view.screenHeight - view.statusBarHeight - size : top;
			// Screen coordinates first lose the status bar height, and negative values are raised
			// to 0. With a size of 180 px (60dp at density 3) on a 1080 px wide screen, an anchor
			// at x 950 gives 950 + 180 > 1080, so x becomes 900.
			lp.x = left + size > view.screenWidth ? view.screenWidth - size : left;
			lp.y = clampedTop;
		}
		view.setLayoutParams(lp);
		// Grows the whole root from 20% to full size over 200 ms, with no fade.
		ScaleAnimation scale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setRepeatCount(0);
		scale.setDuration(200);
		scale.setAnimationListener(new CleanMasterOldEndListener(view));
		view.rootLayout.startAnimation(scale);
	}

	
	private void initViews() {
		statusBarHeight = Resources.getSystem().getDimensionPixelSize(
				Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")    
				);
		DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// root
		rootLayout = new FrameLayout(getContext());
		// innerlayer
		innerLayer = new FrameLayout(getContext());
		// background
		bigCircle = new ImageView(getContext());
		bigCircle.setImageResource(R.drawable.image_circle_big);
		
		// fan
		fanView = new ImageView(getContext());
		fanView.setImageResource(R.drawable.image_fan_slow);
		// little circle
		littleCircle = new ImageView(getContext());
		littleCircle.setImageResource(R.drawable.image_circle_little);
		
		blueCircle = new ImageView(getContext());
		blueCircle.setImageResource(R.drawable.image_blue_circle);
		
		// blueCircle is added first so it draws beneath the fan layer, and littleCircle is added
		// last so it draws on top.
		innerLayer.addView(bigCircle);
		innerLayer.addView(fanView);
		rootLayout.addView(blueCircle);
		rootLayout.addView(innerLayer);
		rootLayout.addView(littleCircle);
		this.addView(rootLayout);
		
		// Hide Blue circle initially
		blueCircle.setVisibility(View.GONE);
	}

	/**
	 * Turns the fan 126 degrees over 700 ms, starting slowly and speeding up. Without fillAfter,
	 * the fan returns to its starting angle when the animation ends.
	 */
	static void spinFanSlow(CleanMasterAnimOldView view) {
		RotateAnimation rotate = new RotateAnimation(0.0f, 126.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setRepeatCount(0);
		rotate.setDuration(700);
		rotate.setInterpolator(new AccelerateInterpolator(0.7f));
		rotate.setAnimationListener(new CleanMasterOldSlowSpinListener(view));
		view.fanView.startAnimation(rotate);
	}

	static void spinFanFast(CleanMasterAnimOldView view) {
		// Switches to the quick fan image before turning 160 degrees over 1000 ms; showAtAnchor
		// sets the slow image back for the next run.
		view.fanView.setImageResource(R.drawable.image_fan_quick);
		RotateAnimation rotate = new RotateAnimation(0.0f, 160.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setRepeatCount(0);
		rotate.setDuration(1000);
		rotate.setInterpolator(new AccelerateInterpolator());
		rotate.setAnimationListener(new CleanMasterOldFastSpinListener(view));
		view.fanView.startAnimation(rotate);
	}
	
	/** Plays the fan over the anchor once the anchor has shrunk away. */
	final void startFireCircle() {
		showAtAnchor(this);
	}

	/**
	 * Shows the blue circle and fades it in over 500 ms after a 200 ms delay, so it is fully
	 * opaque 700 ms after the call.
	 */
	public final void revealBlueCircle(){
		blueCircle.setVisibility(View.VISIBLE);
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(500);
		alpha.setRepeatCount(0);
		alpha.setStartOffset(200);
		alpha.setAnimationListener(new CleanMasterOldNoopListener(this));
		blueCircle.startAnimation(alpha);
	}

    /**
     * Ignores a null follower. Otherwise it hides the blue circle and stores the anchor data for
     * showAtAnchor. It then shrinks to 20% over 200 ms, without fading, either the anchor's child
     * with id icon, which icon targets must have, or the whole anchor.
     */
    public final void shrinkIntoTarget(View follower, boolean isIcon, final DialogActionCallback cb){
    	if(follower != null){
    		anchorView = follower;
    		callback = cb;
    		targetIsIcon = isIcon;
    		
              blueCircle.setVisibility(View.GONE);
              ScaleAnimation scale = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 
            		  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
              scale.setRepeatCount(0);
              scale.setDuration(200);
              
              
              scale.setAnimationListener(new CleanMasterOldHideListener(this));
              if(targetIsIcon){
                View child = anchorView.findViewById(R.id.icon);
                child.startAnimation(scale);
              }else{
                anchorView.startAnimation(scale);
              }
    	}
    }
    
    /**
     * Waits 700 ms, then shrinks the root to nothing over 300 ms, so the listener's end callback
     * comes about 1000 ms after the call.
     */
    public final void collapse(){

            ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 
            		  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
              scale.setRepeatCount(0);
              scale.setDuration(300);
              scale.setStartOffset(700);
              
              scale.setAnimationListener(new CleanMasterOldResetListener(this));
              rootLayout.startAnimation(scale);
    }
	
}
