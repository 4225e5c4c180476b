/*
 * When the linked text is tapped, opens the settings screen that RomUtils provides for tip 19,
 * then starts ETGuildTipActivity with the same code, 19.
 */
package com.calbevex.easytouch.ui350;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.assistivetouch.helper.RomUtils;

final class QAndAHelpSpan19 extends ClickableSpan {
  final QAndAHelpAcitivity activity;
  
  QAndAHelpSpan19(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View widget) {
    RomUtils.openSettingsForTip19(this.activity.getApplicationContext());
    ETGuildTipActivity.start(this.activity.getApplicationContext(), 19);
  }
}
