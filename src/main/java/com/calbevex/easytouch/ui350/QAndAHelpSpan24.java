/*
 * When the linked text is tapped, opens the settings screen that RomUtils provides for tip 24,
 * then starts ETGuildTipActivity with the same code, 24.
 */
package com.calbevex.easytouch.ui350;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.assistivetouch.helper.RomUtils;

final class QAndAHelpSpan24 extends ClickableSpan {
  final QAndAHelpAcitivity activity;
  
  QAndAHelpSpan24(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View widget) {
    RomUtils.openSettingsForTip24(this.activity.getApplicationContext());
    ETGuildTipActivity.start(this.activity.getApplicationContext(), 24);
  }
}
