package com.calbevex.easytouch.ui350;

final class AdvanceSettingSwitchListener implements com.rey.material.widget.h {
  final AdvanceSettingActivity activity;
  
  AdvanceSettingSwitchListener(AdvanceSettingActivity paramAdvanceSettingActivity) {
    this.activity = paramAdvanceSettingActivity;
  }
  
  /**
   * Passes the switch's new checked state on to the activity.
   */
  @Override
  public final void a(boolean paramBoolean) {
    this.activity.onSwitchChanged(paramBoolean);
  }
}
