/*
 * When tapped, turns off device-admin status for LockScreenAdmin and then always shows a
 * confirmation dialog. It first removes the admin directly. If that throws, it opens the settings
 * app's device-admin list. If that screen cannot be found, it shows a toast and opens the general
 * security settings instead.
 */
package com.calbevex.easytouch.ui350;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.R;

final class AdminPermissionSpan extends ClickableSpan {
  final QAndAHelpAcitivity activity;
  
  AdminPermissionSpan(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View widget) {
    DevicePolicyManager adminService = (DevicePolicyManager)this.activity.getApplicationContext().getSystemService("device_policy");
    // If the component is not an active admin, the whole removal block is skipped and only the
    // dialog appears.
    if (adminService.isAdminActive(new ComponentName(this.activity.getApplicationContext(), LockScreenAdmin.class)))
      try {
        adminService.removeActiveAdmin(new ComponentName(this.activity.getApplicationContext(), LockScreenAdmin.class));
      } catch (Exception exception) {
        exception.printStackTrace();
        // Any exception from removeActiveAdmin leads here, so the user can turn the admin off by
        // hand.
        try {
          Intent intent = new Intent();
          intent.setClassName("com.android.settings", "com.android.settings.DeviceAdminSettings");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
          activityNotFoundException.printStackTrace();
          // The toast tells the user which entry to pick before the less specific security screen
          // opens.
          Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.choose_device_manager), Toast.LENGTH_LONG).show();
          Intent securitySettingsIntent = new Intent("android.settings.SECURITY_SETTINGS");
          securitySettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(securitySettingsIntent);
        }
      } 
    (new AlertDialog.Builder(activity)).setMessage(R.string.hint_already_cancel).setPositiveButton(R.string.ac_screenshot_dir_edit_done, new AdminDialogClickListener(this)).create().show();
  }
}
