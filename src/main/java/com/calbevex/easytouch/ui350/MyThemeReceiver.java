/*
 * Reads the action of each broadcast and compares it with StorageUtils.CONFIG_FILE_CHANGED_ACTION.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbevex.assistivetouch.helper.StorageUtils;

final class MyThemeReceiver extends BroadcastReceiver {
  final MyThemeActivity activity;
  
  MyThemeReceiver(MyThemeActivity activity) {
    this.activity = activity;
  }
  
  public final void onReceive(Context context, Intent intent) {
    String str = intent.getAction();
    // Calling equals on the constant means a null action gives false instead of throwing.
    StorageUtils.CONFIG_FILE_CHANGED_ACTION.equals(str);
  }
}
