/*
 * Reacts to system broadcasts to keep the floating touch service alive and to record whether the
 * device is shutting down. Shutdown sets a reboot flag in DeviceSettings and boot clears it. While
 * the feature is enabled, a connectivity change or any other received action starts and binds
 * EasyTouchService, but only after the guide has been shown. On boot, a service that is already
 * running is restarted instead of started again. A connected network also triggers a channel
 * lookup through ChannelHelper.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.util.AppConstants;
import com.calbevex.simpletools.common.util.ChannelHelper;
import com.calbevex.simpletools.common.util.DeviceInfo;

public class EasyTouchBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();

        // Runs on every broadcast, before DeviceSettings is read.
        AppConstants.prepare();
        DeviceSettings ds = DeviceSettings.getInstance();

        // Boot clears the flag here and then still reaches the enabled branch below, because the
        // next chain checks for shutdown first.
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            ds.setRebootReceived(context, false);
        }

        if (Intent.ACTION_SHUTDOWN.equals(action)) {
            ds.setRebootReceived(context, true);
        } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && ds.isAssistantTouchEnabled()) {
            // 网络变换
            ds = DeviceSettings.getInstance();
            // The service is started and then bound, and only once the guide has been shown, so a
            // fresh install that has not finished the guide gets no floating button.
            if (ds.isGuideShown(context)) {
                context.startService(new Intent(context,
                        EasyTouchService.class));
                Application.bindTouchService(context
                        .getApplicationContext());
            }

            // Despite the variable name, this is whatever DeviceInfo reports as a network
            // connection; the lookup is skipped when offline.
            boolean isWifiConnected = DeviceInfo.isNetworkConnected(context);
            if (isWifiConnected) {
                ChannelHelper.getChannel(context);
            }
        } else if (ds.isAssistantTouchEnabled()) { // 启用状态
            // 开机启动
            if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                boolean isRunning = EasyTouchService.isServiceRunning(context,
                        EasyTouchService.class.getName());
                // An already running service goes through SystemIntents.restartServices rather
                // than a second startService.
                if (isRunning) {
                    SystemIntents.restartServices(context
                            .getApplicationContext());
                } else {
                    ds = DeviceSettings.getInstance();
                    if (ds.isGuideShown(context)) {
                        context.startService(new Intent(context,
                                EasyTouchService.class));
                        Application.bindTouchService(context
                                .getApplicationContext());
                    }
                }
            } else {
                // Any other action, such as a custom broadcast, starts the service while the
                // feature is enabled.
                ds = DeviceSettings.getInstance();
                if (ds.isGuideShown(context)) {
                    context.startService(new Intent(context,
                            EasyTouchService.class));
                    Application.bindTouchService(context
                            .getApplicationContext());
                }
            }
        } else if(ds.isAssistantTouchEnabled()){
            boolean isBoot = !action.equals(Intent.ACTION_BOOT_COMPLETED);
			
			if (isBoot) {
				ds = DeviceSettings.getInstance();
				if (ds.isGuideShown(context)) {
					context.startService(new Intent(context, EasyTouchService.class));
					Application.bindTouchService(context.getApplicationContext());
				}
			}
        }
    }
}
