/*
 * Forwards each boolean passed to a(boolean) straight to the settings activity's second-toggle
 * handler and keeps no state of its own.
 */
package com.calbevex.easytouch.ui350;

import com.rey.material.widget.h;

final class AdvanceSecondToggleListener
  implements h
{
  final AdvanceSettingActivity activity;

  AdvanceSecondToggleListener(AdvanceSettingActivity activity)
  {
    this.activity = activity;
  }

  public final void a(boolean checked)
  {
    this.activity.onSecondToggleChanged(checked);
  }
}
