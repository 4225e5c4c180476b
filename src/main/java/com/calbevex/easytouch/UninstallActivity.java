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

/**
 * Removes the lock screen device admin, which Android requires before the app can be uninstalled,
 * then opens the app details page.
 */
public class UninstallActivity  extends BaseActivity implements View.OnClickListener {

	 public static void uninstall(Context context) {
	    DevicePolicyManager localDevicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
	    if (localDevicePolicyManager.isAdminActive(new ComponentName(context, LockScreenAdmin.class))) {
	      try {
	        // If removal or the details launch throws, the user is told to remove the device
	        // manager by hand in security settings.
	        localDevicePolicyManager.removeActiveAdmin(new ComponentName(context, LockScreenAdmin.class));
	        Intent localIntent24 = AppQueryUtils.getAppDetailsIntent(context.getPackageName());
	        // FLAG_ACTIVITY_NEW_TASK is required because the context here may be the application
	        // context.
	        localIntent24.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(localIntent24);
	      } catch (Exception e) {
	        e.printStackTrace();
			Toast.makeText(context, context.getString(R.string.choose_device_manager), Toast.LENGTH_LONG).show();
	        Intent localIntent25 = new Intent(Settings.ACTION_SECURITY_SETTINGS);
	        localIntent25.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(localIntent25);
	      }
	    } else {
	      Intent localIntent30 = AppQueryUtils.getAppDetailsIntent(context.getPackageName());
	      localIntent30.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      context.startActivity(localIntent30);
	    }
	  }
	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.btn_uninstall) {
			 DevicePolicyManager localDevicePolicyManager = (DevicePolicyManager)getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
		        if (localDevicePolicyManager.isAdminActive(new ComponentName(getApplicationContext(), LockScreenAdmin.class)))
		          try {
		            localDevicePolicyManager.removeActiveAdmin(new ComponentName(getApplicationContext(), LockScreenAdmin.class));
		            Intent localIntent24 = AppQueryUtils.getAppDetailsIntent(getApplicationContext().getPackageName());
		            localIntent24.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            startActivity(localIntent24);
		          } catch (Exception e) {
		            e.printStackTrace();
					Toast.makeText(getApplicationContext(), getString(R.string.choose_device_manager), Toast.LENGTH_LONG).show();
		            Intent localIntent25 = new Intent(Settings.ACTION_SECURITY_SETTINGS);
		            localIntent25.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            startActivity(localIntent25);
		          }
		        else {
		          Intent localIntent30 = AppQueryUtils.getAppDetailsIntent(getApplicationContext().getPackageName());
		          localIntent30.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		         startActivity(localIntent30);
		        }
			
		} else{
			// Any other button hides this entry: the preference is cleared and the component is
			// disabled (state 2) without killing the app (flag 1).
			SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("DeviceSetting", 0).edit();
	        editor.putBoolean("showUninstall", false);
	        editor.commit();
	        PackageManager localPackageManager3 = getPackageManager();
	        ComponentName localComponentName3 = new ComponentName(getApplicationContext(), UninstallActivity.class);
	        localPackageManager3.setComponentEnabledSetting(localComponentName3, 2, 1);
		}
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The uninstall flow starts as soon as the screen opens, and the screen closes at once.
		uninstall(getApplicationContext());
		finish();
	}

}
