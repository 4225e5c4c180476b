package com.calbevex.easytouch.ui350;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Stores the inverse of the checkbox: checking it turns the zip prompt off.
 */
final class ZipPromptCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ZipPromptDialog dialog;

  ZipPromptCheckListener(ZipPromptDialog paramZipPromptDialog)
  {
    this.dialog = paramZipPromptDialog;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    SharedPreferences prefs = this.dialog.context.getSharedPreferences("config", 0);
    boolean showDialog;
    // Checked maps to false and unchecked to true under "show_zipdialog" in the "config"
    // preferences.
    if(!paramBoolean)
      showDialog = true;
    else
      showDialog = false;
    // commit() writes synchronously, so the value is on disk before the callback returns.
    prefs.edit().putBoolean("show_zipdialog", showDialog).commit();
  }
}
