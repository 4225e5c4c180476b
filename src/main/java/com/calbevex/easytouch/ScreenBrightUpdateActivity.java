/*
 * Invisible helper activity that applies the stored screen brightness to its own window and then
 * finishes itself after a 10 ms delay.
 */
package com.calbevex.easytouch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.calbevex.assistivetouch.device.DeviceSettings;

public class ScreenBrightUpdateActivity extends Activity{

	private Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int brightness = DeviceSettings.getInstance().getScreenBrightness(getApplicationContext());
		Window mWindow = getWindow();
		WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
		// Converts the 0–255 setting to the window's 0.0–1.0 scale; for example, 128 becomes about
		// 0.502.
		float f = brightness / 255.0f;
		mLayoutParams.screenBrightness = f;
		mWindow.setAttributes(mLayoutParams);
		// finish shortly after the brightness has been applied
		handler.postDelayed(new FinishActivityRunnable(this),10);
	}

}
