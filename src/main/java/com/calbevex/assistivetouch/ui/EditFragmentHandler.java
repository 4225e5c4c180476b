/*
 * Handler for the button edit fragment. Message 0 carries a bitmap in obj, rounds its corners by
 * the stored buttonCorner value, shows the result as the preview and moves the seek bar to match.
 * Both 0 and 1 end by asking the activity to update its save state.
 */
package com.calbevex.assistivetouch.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.easytouch.ui350.ThemeEditActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

final class EditFragmentHandler extends Handler {
	final ThemeFloatButtonEditFragment fragment;

	EditFragmentHandler(ThemeFloatButtonEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void handleMessage(Message message) {
        switch (message.what) {
	        case 0:
	            DeviceSettings.getInstance();
	            ThemeEditActivity activity = this.fragment.activity;
	            int intv = PrefHelper.getInt("buttonCorner", 0);
	            Bitmap bitmap = (Bitmap) message.obj;
	            // The radius uses the fragment's own bitmap height, not the message bitmap's;
	            // corner 0 gives radius 0. With buttonCorner 50 and height 80 it is 80*50/200 =
	            // 20.
	            this.fragment.previewBitmap = BitmapUtils.roundCornersWithRadius(bitmap, Math.abs(this.fragment.bitmap.getHeight() * intv / 200));
	            this.fragment.floatButtonImage.setImageBitmap(this.fragment.previewBitmap);
	            this.fragment.seekBar.setProgress(intv);
	            this.fragment.floatButtonImage.invalidate();
	            // falls through
	        
	        case 1:
	            this.fragment.activity.updateSaveState();
	            break;
        }
    }
}
