/*
 * When the linked text is tapped, opens the settings screen that RomUtils provides for tip 15,
 * then starts ETGuildTipActivity with the same code, 15.
 */
package com.calbevex.easytouch.ui350;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.assistivetouch.helper.RomUtils;

final class QAndAHelpSpan15 extends ClickableSpan {
  final QAndAHelpAcitivity activity;
  
  QAndAHelpSpan15(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View widget) {
    RomUtils.openSettingsForTip15(this.activity.getApplicationContext());
    ETGuildTipActivity.start(this.activity.getApplicationContext(), 15);
  }
}
