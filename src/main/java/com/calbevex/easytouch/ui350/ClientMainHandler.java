/*
 * Handles messages for ClientMainActivity on the handler's thread, keyed by message.what. Code 3
 * checks for a version update, 4 shows the new-message tip and 5 shows the notification guide
 * dialog. Codes 6 and 7 show or hide badgeView, and 8 turns EasyTouchService on or off.
 * MsgCountResponseListener sends 4 when the unread count is positive. NetworkStatusThread sends 6
 * when ThemeManager reports a new theme and 7 otherwise. Other codes are ignored.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.analytics.core.AnalyticsTracker;
import com.events.stats.EventTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.messagenotification.ui.GuideNotificationSettingDialog;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.tencent.android.tpush.service.XGPushService;

final class ClientMainHandler extends Handler {
	final ClientMainActivity activity;

	ClientMainHandler(ClientMainActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 3:
			ClientMainActivity.checkVersionUpdate(activity);
			break;
		case 4:
			activity.showNewMessageTip();
			break;
		case 5:
			// A tip is only shown while the activity is neither paused nor exiting, because a
			// message can arrive after the screen has gone. The notification guide, until it is
			// answered, is that tip.
			if (!activity.paused && !activity.exiting) {
				GuideNotificationSettingDialog.showGuideDialog(activity);
			}
			break;
		case MSG_NETWORK_CONNECTED:
			activity.badgeView.setVisibility(View.VISIBLE);
			break;
		case MSG_NETWORK_DISCONNECTED:
			activity.badgeView.setVisibility(View.INVISIBLE);
			break;
		case MSG_SET_ASSISTANCE_ACTION:
			// obj must be a Boolean holding the wanted state. Nothing happens when it already
			// equals what DeviceSettings.isAssistantTouchEnabled reports, so repeating a request
			// changes nothing.
			Boolean wantEnabled = (Boolean) message.obj;
			DeviceSettings.getInstance();
			activity.getApplicationContext();
			boolean enabled = DeviceSettings.isAssistantTouchEnabled();
			if (!wantEnabled.equals(enabled)) {
				Intent touchServiceIntent = new Intent(activity.getApplicationContext(),
						EasyTouchService.class);
				Intent pushServiceIntent = new Intent(activity.getApplicationContext(),
						XGPushService.class);
				if (wantEnabled) {
					// The enable path passes isSaveTouchEnable to the service rather than writing
					// the pref here, then binds to the service.
					touchServiceIntent.putExtra("isSaveTouchEnable", true);
					activity.getApplicationContext().startService(touchServiceIntent);
					Application.bindTouchService(activity.getApplicationContext());
					AnalyticsTracker.onEvent(activity.getApplicationContext(),
							"show_pannel");
					EventTracker.onEvent(activity.getApplicationContext(),
							"show_pannel");
				} else {
					// Disabling saves false first, then stops the push service, unbinds and stops
					// EasyTouchService, and starts the push service again. GeneralToggleListener
					// uses the same order.
					DeviceSettings.getInstance();
					activity.getApplicationContext();
					PrefHelper.putBoolean("assistant_touch_enable", wantEnabled.booleanValue());
					activity.getApplicationContext().stopService(pushServiceIntent);
					Application.unbindTouchService(activity.getApplicationContext());
					activity.getApplicationContext().stopService(touchServiceIntent);
					activity.getApplicationContext().startService(pushServiceIntent);
					AnalyticsTracker.onEvent(activity.getApplicationContext(),
							"hide_pannel");
					EventTracker.onEvent(activity.getApplicationContext(), "hide_pannel");
				}
				// change_general is logged only when the state actually changed, after either
				// path.
				AnalyticsTracker.onEvent(activity.getApplicationContext(),
						"change_general");
				EventTracker.onEvent(activity.getApplicationContext(), "change_general");
				break;
			}
			break;
		default:
			break;
		}
	}

	private static final int MSG_SET_ASSISTANCE_ACTION = 8;
	private static final int MSG_NETWORK_DISCONNECTED = 7;
	private static final int MSG_NETWORK_CONNECTED = 6;

}
