/*
 * Handler for the panel edit fragment. Message 0 rounds the panel bitmap by the stored panelCorner
 * value, sets it as the panel background and syncs the seek bar. Messages 0 and 1 both refresh the
 * activity's save state.
 */
package com.calbevex.assistivetouch.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.easytouch.ui350.ThemeEditActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class PanelEditHandler extends Handler {
	final ThemeFloatPanelEditFragment fragment;

	PanelEditHandler(ThemeFloatPanelEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void handleMessage(Message message) {
        switch (message.what) {
	        case 0:
	            DeviceSettings.getInstance();
	            ThemeEditActivity activity = this.fragment.activity;
	            int intv = PrefHelper.getInt("panelCorner", 0);
	            // Same radius rule as the seek bar listener: height times corner over 200, so 0
	            // leaves square corners.
	            Bitmap bitmap = BitmapUtils.roundCornersWithRadius(
		            this.fragment.panelBitmap, 
		            Math.abs(this.fragment.panelBitmap.getHeight() * intv / 200)
	            );
	            this.fragment.panelBackground.setBackgroundDrawable(new BitmapDrawable(bitmap));
	            // Moving the seek bar here keeps it in step with the stored panelCorner value.
	            this.fragment.seekBar.setProgress(intv);
	            this.fragment.panelBackground.invalidate();
	            this.fragment.activity.updateSaveState();
	            // falls through
	        
	        case 1:
	            this.fragment.activity.updateSaveState();
	            break;
        }
    }
}
