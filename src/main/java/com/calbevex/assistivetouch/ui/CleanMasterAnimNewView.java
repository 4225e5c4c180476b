/*
 * Draws a rocket cleaning effect from four stacked, themed ImageViews and plays it as a series of
 * view animations tied to an anchor view. shrinkIntoTarget records the anchor, whether it is an
 * icon, and a CleanCompleteListener, then shrinks and fades the anchor. showAtAnchor then moves
 * this view onto that anchor and grows it in. Each static step method takes the view, starts one
 * animation on one of its children and attaches a listener object built with that view. anchorView
 * must be set by shrinkIntoTarget before showAtAnchor runs, because showAtAnchor dereferences it.
 */
package com.calbevex.assistivetouch.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.theme.ThemeManager;

public class CleanMasterAnimNewView extends FrameLayout {
	/**
	 * Outer wrapper around animContainer; collapse animates this layer while showAtAnchor animates
	 * animContainer, so the two effects act on separate views.
	 */
	private FrameLayout rootLayout;
	FrameLayout animContainer;
	private ImageView bigRocketBackground;
	ImageView rocketBackground, rocketIcon, maskView;
	/**
	 * These three fields are set together by shrinkIntoTarget and read by showAtAnchor;
	 * targetIsIcon picks window coordinates with a fixed offset over screen coordinates with
	 * clamping.
	 */
	View anchorView;
	boolean targetIsIcon = false;
	CleanCompleteListener callback;
	private ThemeManager resourceManager;
	/**
	 * Read once, in initViews, from system resources and the display metrics at construction;
	 * showAtAnchor clamps against these stored values.
	 */
	int screenWidth, screenHeight, statusBarHeight;

	public CleanMasterAnimNewView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public CleanMasterAnimNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CleanMasterAnimNewView(Context context) {
		super(context);
		initViews();
	}

	@SuppressLint("NewApi")
	public CleanMasterAnimNewView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	/**
	 * The layout params are cast to AbsoluteLayout.LayoutParams, so this view must sit in an
	 * AbsoluteLayout for the x and y set here to apply.
	 */
	static void showAtAnchor(CleanMasterAnimNewView view) {
		view.setVisibility(View.VISIBLE);
		int[] location = new int[2];
		if (view.targetIsIcon) {
			view.anchorView.getLocationInWindow(location);
		} else {
			view.anchorView.getLocationOnScreen(location);
		}
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
		if (view.targetIsIcon) {
			// Icon targets use window coordinates shifted 24dp right and 10dp down.
			lp.x = location[0] + DisplayUtils.dpToPx(view.getContext(), 24.0f);
			lp.y = location[1] + DisplayUtils.dpToPx(view.getContext(), 10.0f);
		} else {
			// Screen coordinates include the status bar, so its height is subtracted first and any
			// negative result is raised to 0.
			int top = location[1] - view.statusBarHeight;
			int left = location[0];
			int size = DisplayUtils.dpToPx(view.getContext(), 36.0f);
			if (top < 0) {
				top = 0;
			}
			if (left < 0) {
				left = 0;
			}
			// keep the view inside the visible screen area
			int clampedTop = top + size > view.screenHeight - view.statusBarHeight
					? view.screenHeight - view.statusBarHeight - size : top;
			// Example with a 1080 by 1920 screen, a 72 px status bar and a size of 108 px (36dp at
			// density 3): an anchor at x 1000 gives 1000 + 108 > 1080, so x becomes 972; a top of
			// 1850 gives 1958 > 1848, so y becomes 1740.
			lp.x = left + size > view.screenWidth ? view.screenWidth - size : left;
			lp.y = clampedTop;
		}
		view.setLayoutParams(lp);
		view.rocketIcon.setVisibility(View.VISIBLE);
		ScaleAnimation scale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setRepeatCount(0);
		scale.setDuration(400);
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setRepeatCount(0);
		alpha.setDuration(400);
		scale.setAnimationListener(new CleanMasterNewEndListener(view));
		// The set plays both animations together over 400 ms, growing from 20% to full size about
		// the centre while fading in; the listener sits on the scale, which ends with the set.
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(scale);
		as.addAnimation(alpha);
		view.animContainer.startAnimation(as);
	}

	private void initViews() {
		getContext();
		resourceManager = ThemeManager.getInstance();
		statusBarHeight = Resources.getSystem().getDimensionPixelSize(
				Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")    
				);
		DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// root
		rootLayout = new FrameLayout(getContext());
		
		// anim container
		animContainer = new FrameLayout(getContext());
		// A single LayoutParams object, filling the parent and centred, is shared by all four
		// image children.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		
		bigRocketBackground = new ImageView(getContext());
		resourceManager.setImageBackgroundAt(bigRocketBackground, getContext(), "drawable-hdpi", "bg_big_rocket", 0);
		
		rocketBackground = new ImageView(getContext());
		resourceManager.setImageBackgroundAt(rocketBackground, getContext(), "drawable-hdpi", "bg_rocket", 0);
		
		rocketIcon = new ImageView(getContext());
		resourceManager.setImageBackgroundAt(rocketIcon, getContext(), "drawable-hdpi", "icon_rocket", 0);
		
		maskView = new ImageView(getContext());
		resourceManager.setImageBackgroundAt(maskView, getContext(), "drawable-hdpi", "iv_mask", 0);
		
		rocketIcon.setVisibility(View.VISIBLE);
		maskView.setVisibility(View.INVISIBLE);
		
		// Children added later draw on top, so the order is big background, background, mask, then
		// the rocket icon uppermost.
		animContainer.addView(bigRocketBackground, lp);
		animContainer.addView(rocketBackground, lp);
		animContainer.addView(maskView, lp);
		animContainer.addView(rocketIcon, lp);
		
		rootLayout.addView(animContainer);
		
		this.addView(rootLayout);
	}

	/**
	 * Shrinks the background to 80% over 200 ms; fillAfter holds it at 80% after the end, which is
	 * where spinRocket's scale from 0.8 starts.
	 */
	static void shrinkRocketBackground(CleanMasterAnimNewView view) {
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setRepeatCount(0);
		scale.setDuration(200);
		scale.setFillAfter(true);
		scale.setAnimationListener(new CleanMasterNewShrinkListener(view));
		view.rocketBackground.startAnimation(scale);
	}

	/**
	 * Spins the icon one full turn at constant speed over 400 ms while the background grows back
	 * from 80% to full size over 300 ms. The listener sits on the rotation, the longer of the two,
	 * so its end callback comes after both have finished.
	 */
	static void spinRocket(CleanMasterAnimNewView view) {
		RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setRepeatCount(0);
		rotate.setDuration(400);
		rotate.setInterpolator(new LinearInterpolator());
		ScaleAnimation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setRepeatCount(0);
		scale.setDuration(300);
		scale.setFillAfter(true);
		rotate.setAnimationListener(new CleanMasterNewSpinListener(view));
		view.rocketIcon.startAnimation(rotate);
		view.rocketBackground.startAnimation(scale);
	}

	/**
	 * Shows the mask, then grows it from 20% to full size over 300 ms while it fades from opaque
	 * to half transparent.
	 */
	static void showMask(CleanMasterAnimNewView view) {
		view.maskView.setVisibility(View.VISIBLE);
		ScaleAnimation scale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setRepeatCount(0);
		scale.setDuration(300);
		scale.setFillAfter(true);
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.5f);
		alpha.setRepeatCount(0);
		alpha.setDuration(300);
		scale.setAnimationListener(new CleanMasterNewRestartListener(view));
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(alpha);
		as.addAnimation(scale);
		view.maskView.startAnimation(as);
	}

	static void launchRocket(CleanMasterAnimNewView view) {
		// Moves the icon up by its own height while alpha falls to 0.2 over 400 ms; if the icon
		// has not been laid out, getHeight is 0 and the icon only fades.
		TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, 0.0f, -view.rocketIcon.getHeight());
		translate.setRepeatCount(0);
		translate.setDuration(400);
		translate.setInterpolator(new AccelerateInterpolator());
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.2f);
		alpha.setDuration(400);
		alpha.setRepeatCount(0);
		translate.setInterpolator(new LinearInterpolator());
		translate.setAnimationListener(new CleanMasterNewCHideListener(view));
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(translate);
		as.addAnimation(alpha);
		view.rocketIcon.startAnimation(as);
	}
	
	/** Plays the rocket over the anchor once the anchor has shrunk away. */
	final void startFireCircle() {
		showAtAnchor(this);
	}

	/** Rocket shown and mask hidden again, as initViews leaves them, so the steps can play anew. */
	final void resetAnimations() {
		rocketIcon.setVisibility(View.VISIBLE);
		maskView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Reapplies the same four themed images that initViews sets, so the views show whatever
	 * ThemeManager resolves at the time of the call.
	 */
	public final void refreshImages(){
		resourceManager.setImageBackgroundAt(bigRocketBackground, getContext(), "drawable-hdpi", "bg_big_rocket", 0);
		resourceManager.setImageBackgroundAt(rocketBackground, getContext(), "drawable-hdpi", "bg_rocket", 0);
		resourceManager.setImageBackgroundAt(rocketIcon, getContext(), "drawable-hdpi", "icon_rocket", 0);
		resourceManager.setImageBackgroundAt(maskView, getContext(), "drawable-hdpi", "iv_mask", 0);
	}

    /**
     * Does nothing when follower is null. Otherwise it stores the anchor, the flag and the
     * listener for showAtAnchor. It then shrinks to 20% and fades out over 400 ms either the
     * anchor's child with id icon, which icon targets must contain, or the whole anchor.
     */
    public final void shrinkIntoTarget(View follower, boolean isIcon, final CleanCompleteListener cb){
    	if(follower != null){
    		anchorView = follower;
    		callback = cb;
    		targetIsIcon = isIcon;
    		
              ScaleAnimation scale = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 
            		  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
              scale.setRepeatCount(0);
              scale.setDuration(400);
              
              AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
              alpha.setRepeatCount(0);
              alpha.setDuration(400);
              
              scale.setAnimationListener(new CleanMasterNewHideListener(this));
              AnimationSet as = new AnimationSet(true);
              as.addAnimation(scale);
              as.addAnimation(alpha);
              if(targetIsIcon){
                View child = anchorView.findViewById(R.id.icon);
                child.startAnimation(as);
              }else{
                anchorView.startAnimation(as);
              }
    	}
    }
    
    /**
     * Shrinks rootLayout to nothing about its centre while fading it out over 400 ms; the listener
     * is on the scale.
     */
    public final void collapse(){
    	ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 
          		  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setRepeatCount(0);
            scale.setDuration(400);
            
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setRepeatCount(0);
            alpha.setDuration(400);
            
            scale.setAnimationListener(new CleanMasterNewResetListener(this));
            AnimationSet as = new AnimationSet(true);
            as.addAnimation(scale);
            as.addAnimation(alpha);
            
            rootLayout.startAnimation(as);
    }
}
