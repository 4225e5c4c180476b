/*
 * Device-admin receiver that passes every broadcast straight to DeviceAdminReceiver's own handling
 * without adding behavior.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class LockScreenAdmin extends DeviceAdminReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		 super.onReceive(context, intent);
	}

}
