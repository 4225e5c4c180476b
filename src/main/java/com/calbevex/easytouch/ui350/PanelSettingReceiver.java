/*
 * On a broadcast whose action equals EasyTouchService.ACTION_EDIT_MAIN_PANEL_ITEM, calls
 * notifyDataSetChanged on PanelSettingActivity's pagerAdapter so the pager rebinds its pages;
 * other actions are ignored.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbevex.easytouch.EasyTouchService;

final class PanelSettingReceiver extends BroadcastReceiver {
  final PanelSettingActivity activity;
  
  PanelSettingReceiver(PanelSettingActivity activity) {
    this.activity = activity;
  }
  
  public final void onReceive(Context context, Intent intent) {
    if (EasyTouchService.ACTION_EDIT_MAIN_PANEL_ITEM.equals(intent.getAction()))
      this.activity.pagerAdapter.notifyDataSetChanged(); 
  }
}
