/*
 * Handles the panel corner seek bar. Each change is saved under the panelCorner preference, the
 * panel bitmap is rounded again and set as the panel background, and the first change marks the
 * theme as edited.
 */
package com.calbevex.assistivetouch.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.widget.SeekBar;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.easytouch.ui350.ThemeEditActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class PanelCornerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ThemeFloatPanelEditFragment fragment;

	PanelCornerSeekBarListener(ThemeFloatPanelEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		DeviceSettings.getInstance();
		ThemeEditActivity activity = this.fragment.activity;
		PrefHelper.putInt("panelCorner", progress);
		// Radius is height times progress over 200: progress 40 on a 300-pixel-high panel gives
		// 300*40/200 = 60; integer division drops any remainder.
		Bitmap bitmap = BitmapUtils.roundCornersWithRadius(
			this.fragment.panelBitmap, 
			Math.abs(this.fragment.panelBitmap.getHeight() * progress / 200)
		);
		this.fragment.panelBackground.setBackgroundDrawable(new BitmapDrawable(bitmap));

		// handleMessage is called directly, so case 1 runs synchronously here; the static flag
		// limits it to the first change.
		if (!ThemeEditActivity.hasEdited) {
			Message message = this.fragment.panelHandler.obtainMessage(1);
			this.fragment.panelHandler.handleMessage(message);
			ThemeEditActivity.hasEdited = true;
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}
}
