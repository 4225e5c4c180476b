/*
 * Forwards each boolean passed to a(boolean) straight to the settings activity's third-toggle
 * handler and keeps no state of its own.
 */
package com.calbevex.easytouch.ui350;

import com.rey.material.widget.h;

final class AdvanceThirdToggleListener
  implements h
{
  final AdvanceSettingActivity activity;

  AdvanceThirdToggleListener(AdvanceSettingActivity activity)
  {
    this.activity = activity;
  }

  public final void a(boolean checked)
  {
    this.activity.onThirdToggleChanged(checked);
  }
}
