package com.calbevex.easytouch.ui350;

import com.rey.material.widget.h;

/**
 * Forwards state changes of the second toggle to the advanced settings activity.
 */
final class AdvanceSecondToggleListener
  implements h
{
  final AdvanceSettingActivity activity;

  AdvanceSecondToggleListener(AdvanceSettingActivity paramAdvanceSettingActivity)
  {
    this.activity = paramAdvanceSettingActivity;
  }

  public final void a(boolean paramBoolean)
  {
    this.activity.onSecondToggleChanged(paramBoolean);
  }
}
