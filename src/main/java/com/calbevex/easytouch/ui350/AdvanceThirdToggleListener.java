package com.calbevex.easytouch.ui350;

import com.rey.material.widget.h;

/**
 * Forwards state changes of the third toggle to the advanced settings activity.
 */
final class AdvanceThirdToggleListener
  implements h
{
  final AdvanceSettingActivity activity;

  AdvanceThirdToggleListener(AdvanceSettingActivity paramAdvanceSettingActivity)
  {
    this.activity = paramAdvanceSettingActivity;
  }

  public final void a(boolean paramBoolean)
  {
    this.activity.onThirdToggleChanged(paramBoolean);
  }
}
