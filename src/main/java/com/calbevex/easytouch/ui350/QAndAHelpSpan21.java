/*
 * When the linked text is tapped, opens the settings screen that RomUtils provides for tip 21,
 * then starts ETGuildTipActivity with the same code, 21.
 */
package com.calbevex.easytouch.ui350;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.assistivetouch.helper.RomUtils;

final class QAndAHelpSpan21 extends ClickableSpan {
  final QAndAHelpAcitivity activity;
  
  QAndAHelpSpan21(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View widget) {
    RomUtils.openSettingsForTip21(this.activity.getApplicationContext());
    ETGuildTipActivity.start(this.activity.getApplicationContext(), 21);
  }
}
