package com.calbevex.easytouch.ui350;

import com.rey.material.widget.h;

/**
 * Forwards state changes of the first toggle to the advanced settings activity.
 */
final class AdvanceFirstToggleListener
  implements h
{
  final AdvanceSettingActivity activity;

  AdvanceFirstToggleListener(AdvanceSettingActivity paramAdvanceSettingActivity)
  {
    this.activity = paramAdvanceSettingActivity;
  }

  public final void a(boolean paramBoolean)
  {
    this.activity.onFirstToggleChanged(paramBoolean);
  }
}
