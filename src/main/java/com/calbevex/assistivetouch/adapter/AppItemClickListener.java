/*
 * Handles a tap on one app entry of a panel adapter, choosing the action from the adapter's
 * actionType. Types 1010 and 1014 store the app's package and activity name under the adapter's
 * storeKey, through DeviceSettings or PanelConfig. Type 1012 saves the app as a notification item.
 * Any other type launches the app. Each successful path then sends a message to the adapter's
 * handler, and some paths also send broadcasts.
 */
package com.calbevex.assistivetouch.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.easytouch.EasyTouchService;
import com.analytics.agent.AnalyticsTracker;
import com.stats.agent.EventTracker;

final class AppItemClickListener implements View.OnClickListener {

	/**
	 * Supplies actionType, storeKey, context and handler; the handler is used here without a null
	 * check, so it must be set before any tap.
	 */
	final AppPanelAdapter config;
	final AppItemHolder item;

	AppItemClickListener(AppPanelAdapter config, AppItemHolder item){
		this.config = config;
		this.item = item; 
	}
	
	public final void onClick(View v) {
		if (config.actionType == 1010) {
			DeviceSettings.getInstance().saveFavorByKey(config.context.getApplicationContext(), config.storeKey, 
					item.appInfo.resolveInfo.activityInfo.packageName, item.appInfo.resolveInfo.activityInfo.name);

			config.handler.sendEmptyMessage(1002);
			Intent i = new Intent(EasyTouchService.ACTION_OPEN_TOUCH);
			i.putExtra("panel_id", R.id.lay_favor);
			config.context.sendBroadcast(i);

		} else if (config.actionType == 1014) {

			PanelConfig.getInstance().saveShortcut(config.context.getApplicationContext(), config.storeKey,
					item.appInfo.resolveInfo.activityInfo.packageName, item.appInfo.resolveInfo.activityInfo.name);

			// The broadcast is sent only after saveShortcut returns, so it comes after the stored
			// change.
			Intent intent = new Intent(EasyTouchService.SETTING_ICON_CHANGE_ACTION);
			config.context.sendBroadcast(intent);

			config.handler.sendEmptyMessage(1014);
			
			// Message 10000 is delayed by 500 ms, so it is handled after message 1014, which is
			// already queued above.
			config.handler.sendEmptyMessageDelayed(10000, 500);
		} else if (config.actionType == 1012) {

			// Read before the NotificationItem local below takes the name item; after that line
			// the holder field can only be reached as this.item.
			ResolveInfo info = item.appInfo.resolveInfo;

			// The cast requires the adapter's context to be an Activity; the slot id comes from
			// that Activity's launch intent extra "position", or 0 when the extra is absent.
			Intent intent = ((Activity) config.context).getIntent();

			NotificationItem item = new NotificationItem();
			item.id = intent.getIntExtra("position", 0);
			item.kind = 100;
			item.packageName = info.activityInfo.packageName;
			item.activityName = info.activityInfo.name;

			NotificationPanel.saveItemConfig(config.context.getApplicationContext(), item);
			NotificationController.getInstance(config.context).setNotificationType(3);
			
			// The change broadcast runs 100 ms later on the handler's thread, after the save and
			// the type change above.
			config.handler.postDelayed(new AppListDelayedBroadcastTask(AppItemClickListener.this), 100);
			
			AnalyticsTracker.logEvent(config.context, "change_advanced");
			EventTracker.logEvent(config.context, "change_advanced");
			config.handler.sendEmptyMessage(1002);

		} else {
			// A failed launch, such as a SecurityException or a missing activity, is only logged,
			// and message 1002 is then not sent.
			try {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(item.appInfo.resolveInfo.activityInfo.packageName,
						item.appInfo.resolveInfo.activityInfo.name));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				config.context.startActivity(intent);

				config.handler.sendEmptyMessage(1002);

			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
