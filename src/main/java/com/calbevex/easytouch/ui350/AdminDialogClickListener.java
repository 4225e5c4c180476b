/*
 * Listener for the button of the dialog that AdminPermissionSpan shows; onClick does nothing, so
 * the button only closes the dialog.
 */
package com.calbevex.easytouch.ui350;

import android.content.DialogInterface;

final class AdminDialogClickListener implements DialogInterface.OnClickListener {
  final AdminPermissionSpan owner;
  
  AdminDialogClickListener(AdminPermissionSpan owner) {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which) {}
}
