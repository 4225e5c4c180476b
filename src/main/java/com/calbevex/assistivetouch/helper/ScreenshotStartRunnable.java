/*
 * Starts the screenshot overlay's animation. It first plays the shutter click unless the
 * "screenshotvoicestatus" preference is off; that preference defaults to on.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;
import android.media.MediaActionSound;
import android.view.View;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class ScreenshotStartRunnable implements Runnable
{
	final ScreenshotOverlay owner;

	ScreenshotStartRunnable(ScreenshotOverlay owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		DeviceSettings.getInstance();
		Context context = owner.context;
		boolean playShutterSound = PrefHelper.getBoolean("screenshotvoicestatus", true);
		if(playShutterSound){
			owner.shutterSound.play(MediaActionSound.SHUTTER_CLICK);
		}
		// The screenshot view is moved to a hardware layer, and the layer is built before the
		// animator starts, so the animated frames can reuse it.
		owner.screenshotView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		owner.screenshotView.buildLayer();
		owner.animatorSet.start();
	}
}
