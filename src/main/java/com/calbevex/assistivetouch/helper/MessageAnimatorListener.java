/*
 * When the overlay's animation ends, this removes the overlay's root view from the window manager
 * and shows the message as a floating tip or a toast. It then releases the screenshot bitmap and
 * runs the optional end action. The end action runs last, after the screenshot has been recycled
 * and cleared from its view.
 */
package com.calbevex.assistivetouch.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Toast;

import com.calbevex.assistivetouch.config.BuildProperties;
import com.calbevex.assistivetouch.ui.FloatTip;

final class MessageAnimatorListener extends AnimatorListenerAdapter
{
	final Runnable endAction;
	final String message;
	final ScreenshotOverlay owner;
	
	MessageAnimatorListener(ScreenshotOverlay owner, Runnable runnable, String message)
	{
		this.owner = owner;
		this.endAction = runnable;
		this.message = message;
	}

	@Override
	public final void onAnimationEnd(Animator animator)
	{
		ScreenshotOverlay overlay = this.owner;
		
		owner.windowManager.removeView(owner.rootView);
		
		// MIUI V5 to V7 get the floating tip instead of a toast
		String miuiVersion = BuildProperties.getInstance().get("ro.miui.ui.version.name");
		boolean showFloatTip = miuiVersion != null && (miuiVersion.contains("V5") || miuiVersion.contains("V6") || miuiVersion.contains("V7"));
		if(showFloatTip){
			new FloatTip(owner.context).showText(message).show();
		}else{
	    	Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
		}
		
		// The view's image is cleared right after recycling, so the view no longer references the
		// freed bitmap.
		BitmapUtils.recycle(owner.screenshot);
		owner.screenshotView.setImageBitmap(null);
		if (endAction != null) {
			endAction.run();
		}
	}

}
