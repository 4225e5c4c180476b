/*
 * Forwards each boolean passed to a(boolean) straight to the settings activity's first-toggle
 * handler and keeps no state of its own.
 */
package com.calbevex.easytouch.ui350;

import com.rey.material.widget.h;

final class AdvanceFirstToggleListener
  implements h
{
  final AdvanceSettingActivity activity;

  AdvanceFirstToggleListener(AdvanceSettingActivity activity)
  {
    this.activity = activity;
  }

  public final void a(boolean checked)
  {
    this.activity.onFirstToggleChanged(checked);
  }
}
