/*
 * Handles the button corner seek bar. Each progress change is saved under the buttonCorner
 * preference, the fragment's bitmap is rounded again and shown in the float button image, and the
 * first change marks the theme as edited.
 */
package com.calbevex.assistivetouch.ui;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.SeekBar;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.easytouch.ui350.ThemeEditActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class CornerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ThemeFloatButtonEditFragment fragment;

	CornerSeekBarListener(ThemeFloatButtonEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		DeviceSettings.getInstance();
		ThemeEditActivity activity = this.fragment.activity;
		PrefHelper.putInt("buttonCorner", progress);
		// Radius is height times progress over 200, so progress 100 on a 96-pixel-high bitmap
		// gives 96*100/200 = 48, half the height; integer division drops any remainder.
		Bitmap bitmap = BitmapUtils.roundCornersWithRadius(
			this.fragment.bitmap, 
			Math.abs(this.fragment.bitmap.getHeight() * progress / 200)
		);
		this.fragment.floatButtonImage.setImageBitmap(bitmap);

		// handleMessage is called directly rather than sent, so case 1 runs at once on this
		// thread; the static flag keeps this to the first change.
		if (!ThemeEditActivity.hasEdited) {
			Message message = this.fragment.handler.obtainMessage(1);
			this.fragment.handler.handleMessage(message);
			ThemeEditActivity.hasEdited = true;
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}
}
