/*
 * Stores the inverse of the checkbox state in the private config preferences, so the zip prompt's
 * show flag follows the checkbox.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class ZipPromptCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ZipPromptDialog dialog;

  ZipPromptCheckListener(ZipPromptDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    SharedPreferences prefs = this.dialog.context.getSharedPreferences("config", Context.MODE_PRIVATE);
    boolean showDialog;
    // Checked means do not show again, so a checked box is stored as false and an unchecked box as
    // true.
    if(!isChecked)
      showDialog = true;
    else
      showDialog = false;
    // commit() writes synchronously on the calling thread, so the flag is saved before the
    // listener returns.
    prefs.edit().putBoolean("show_zipdialog", showDialog).commit();
  }
}
