/*
 * Full-brightness screen. On create it saves the window's current brightness value and forces it
 * to 1.0, and on destroy it puts the saved value back. Any event that pauses the screen also
 * finishes it, and while it is resumed a receiver is registered for the ExitApp broadcast.
 */
package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class ScreenLightActivity extends BaseActivity
{
  private float originalBrightness;
  protected BroadcastReceiver receiver = new FinishOnReceiveReceiver(this);

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_screen_light);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    this.originalBrightness = params.screenBrightness;
    params.screenBrightness = 1.0F;
    getWindow().setAttributes(params);
  }

  protected void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.receiver);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.screenBrightness = this.originalBrightness;
    getWindow().setAttributes(params);
  }

  protected void onPause()
  {
    super.onPause();
    // Finishing on pause stops the screen from staying in the background at full brightness.
    finish();
  }

  protected void onResume()
  {
    super.onResume();
    IntentFilter filter = new IntentFilter();
    filter.addAction("ExitApp");
    registerReceiver(this.receiver, filter);
  }
}
