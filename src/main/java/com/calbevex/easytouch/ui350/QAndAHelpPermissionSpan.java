/*
 * When the linked text is tapped, opens a settings screen chosen by ROM and then the matching tip.
 * When RomUtils.isAlternateRom is true, both calls use tip 18; otherwise both use tip 17.
 */
package com.calbevex.easytouch.ui350;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.assistivetouch.helper.RomUtils;

final class QAndAHelpPermissionSpan extends ClickableSpan {
  final QAndAHelpAcitivity activity;
  
  QAndAHelpPermissionSpan(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View widget) {
    if (RomUtils.isAlternateRom()) {
      RomUtils.openSettingsForTip18(this.activity.getApplicationContext());
      ETGuildTipActivity.start(this.activity.getApplicationContext(), 18);
    } else {
      RomUtils.openSettingsForTip17(this.activity.getApplicationContext());
      ETGuildTipActivity.start(this.activity.getApplicationContext(), 17);
    } 
  }
}
