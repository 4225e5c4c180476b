package com.calbevex.easytouch;

import android.view.View;

/**
 * Click listener that closes the display setting activity.
 */
final class DisplaySettingClickListener implements View.OnClickListener{

	/**
	 * The screen this listener closes; it is fixed when the listener is created.
	 */
	final DisplaySettingActivity activity;

	DisplaySettingClickListener(DisplaySettingActivity activity) 
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		this.activity.finish();
	}
	
}
