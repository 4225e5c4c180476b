/*
 * Forwards the boolean passed to method a straight to AdvanceSettingActivity.onSwitchChanged and
 * keeps no state of its own.
 */
package com.calbevex.easytouch.ui350;

final class AdvanceSettingSwitchListener implements com.rey.material.widget.h {
  final AdvanceSettingActivity activity;
  
  AdvanceSettingSwitchListener(AdvanceSettingActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void a(boolean checked) {
    this.activity.onSwitchChanged(checked);
  }
}
