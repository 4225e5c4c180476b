package com.calbevex.easytouch;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

/**
 * Shows a screen at full window brightness until it is paused, destroyed or the "ExitApp"
 * broadcast arrives.
 */
public class ScreenLightActivity extends BaseActivity
{
  private float originalBrightness;
  protected BroadcastReceiver receiver = new FinishOnReceiveReceiver(this);

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_screen_light);
    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    // The previous window brightness is kept so onDestroy can put it back.
    this.originalBrightness = localLayoutParams.screenBrightness;
    localLayoutParams.screenBrightness = 1.0F;
    getWindow().setAttributes(localLayoutParams);
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // The receiver is registered in onResume; since onPause always finishes, onDestroy is the
    // matching place to unregister it.
    unregisterReceiver(this.receiver);
    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    localLayoutParams.screenBrightness = this.originalBrightness;
    getWindow().setAttributes(localLayoutParams);
  }

  protected void onPause()
  {
    super.onPause();
    // Leaving the screen in any way ends it, so full brightness never lingers in the background.
    finish();
  }

  protected void onResume()
  {
    super.onResume();
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("ExitApp");
    registerReceiver(this.receiver, localIntentFilter);
  }
}
