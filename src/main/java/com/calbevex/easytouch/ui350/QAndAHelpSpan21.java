package com.calbevex.easytouch.ui350;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.assistivetouch.helper.RomUtils;

final class QAndAHelpSpan21 extends ClickableSpan {
  final QAndAHelpAcitivity activity;
  
  QAndAHelpSpan21(QAndAHelpAcitivity paramQAndAHelpAcitivity) {
    this.activity = paramQAndAHelpAcitivity;
  }
  
  /**
   * Opens the tip-21 settings, then shows tip 21 over it.
   */
  public final void onClick(View paramView) {
    RomUtils.openSettingsForTip21(this.activity.getApplicationContext());
    ETGuildTipActivity.start(this.activity.getApplicationContext(), 21);
  }
}
