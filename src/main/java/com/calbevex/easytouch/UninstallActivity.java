/*
 * Starts uninstalling the app by sending the user to its system app details page. An app with an
 * active device administrator cannot be uninstalled, so the LockScreenAdmin admin is removed first
 * when it is active. If that removal or the launch throws, a toast asks the user to choose the
 * device manager and the security settings open instead. onCreate runs these steps at once through
 * the static uninstall helper and finishes. onClick repeats them for the uninstall button and
 * hides this entry point for any other view.
 */
package com.calbevex.easytouch;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.util.AppQueryUtils;
import com.calbevex.assistivetouch.R;

public class UninstallActivity  extends BaseActivity implements View.OnClickListener {

	 public static void uninstall(Context context) {
	    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
	    if (devicePolicyManager.isAdminActive(new ComponentName(context, LockScreenAdmin.class))) {
	      try {
	        devicePolicyManager.removeActiveAdmin(new ComponentName(context, LockScreenAdmin.class));
	        Intent detailsIntent = AppQueryUtils.getAppDetailsIntent(context.getPackageName());
	        // FLAG_ACTIVITY_NEW_TASK is required because the context here may be the application
	        // context.
	        detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(detailsIntent);
	      } catch (Exception e) {
	        e.printStackTrace();
			Toast.makeText(context, context.getString(R.string.choose_device_manager), Toast.LENGTH_LONG).show();
	        Intent securitySettingsIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
	        securitySettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(securitySettingsIntent);
	      }
	    } else {
	      Intent detailsIntent = AppQueryUtils.getAppDetailsIntent(context.getPackageName());
	      detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      context.startActivity(detailsIntent);
	    }
	  }
	@Override
	public void onClick(View view) {
		// Same admin check, removal and fallback as uninstall, but started from the activity
		// itself.
		if (view.getId() == R.id.btn_uninstall) {
			 DevicePolicyManager devicePolicyManager = (DevicePolicyManager)getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
		        if (devicePolicyManager.isAdminActive(new ComponentName(getApplicationContext(), LockScreenAdmin.class)))
		          try {
		            devicePolicyManager.removeActiveAdmin(new ComponentName(getApplicationContext(), LockScreenAdmin.class));
		            Intent detailsIntent = AppQueryUtils.getAppDetailsIntent(getApplicationContext().getPackageName());
		            detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            startActivity(detailsIntent);
		          } catch (Exception e) {
		            e.printStackTrace();
					Toast.makeText(getApplicationContext(), getString(R.string.choose_device_manager), Toast.LENGTH_LONG).show();
		            Intent securitySettingsIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
		            securitySettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            startActivity(securitySettingsIntent);
		          }
		        else {
		          Intent detailsIntent = AppQueryUtils.getAppDetailsIntent(getApplicationContext().getPackageName());
		          detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		         startActivity(detailsIntent);
		        }
			
		} else{
			// Any other clicked view stores showUninstall false in the DeviceSetting preferences,
			// committed synchronously, and disables this activity's component.
			SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("DeviceSetting", Context.MODE_PRIVATE).edit();
	        editor.putBoolean("showUninstall", false);
	        editor.commit();
	        PackageManager packageManager = getPackageManager();
	        ComponentName uninstallComponent = new ComponentName(getApplicationContext(), UninstallActivity.class);
	        // 2 is COMPONENT_ENABLED_STATE_DISABLED and 1 is DONT_KILL_APP, so the entry point is
	        // turned off without stopping the running app.
	        packageManager.setComponentEnabledSetting(uninstallComponent, 2, 1);
		}
		// Every click path finishes the activity, after the intent is launched or the preference
		// is saved.
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uninstall(getApplicationContext());
		// Finishes at once, so this activity never shows a layout of its own.
		finish();
	}

}
