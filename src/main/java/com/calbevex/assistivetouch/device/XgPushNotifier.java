/*
 * Shows a notification for an XG push result, mapping its numeric action type to the same
 * NotifyControlActivity targets PushNotifier uses: 4 for custom JSON (market or push theme), 2 for
 * an activity, 3 for a URL and 1 for opening the app. Every text the targets need is read from
 * getActivity(). The notification is posted at once with the launcher small icon, with no large
 * icon and no push_message event. msgId is shared with ReachThread, which reports it after a theme
 * push.
 */
package com.calbevex.assistivetouch.device;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.pushmessage.NotifyControlActivity;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.tencent.android.tpush.XGPushShowedResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class XgPushNotifier{
	
	public static XgPushNotifier instance; 

	String msgId;


	public final void showXgNotification(Context context, XGPushShowedResult result) {
		msgId = null;

		if(result!=null){
			int actionType = 0;
			String title = null;
			String content = null;
			String activityUri = null;
			String webUrl = null;

			// If a getter throws, the remaining fields keep their defaults; an exception in the
			// first call leaves actionType 0, which matches no branch, so nothing is shown.
			try {
				actionType = result.getNotificationActionType();
				// Example: message id 123 becomes "xg123", which is the value sent in the msgid
				// extra and reported by ReachThread.
				msgId = "xg"+new Long(result.getMsgId()).toString();
				title = result.getTitle();
				content = result.getContent();
				activityUri = result.getActivity();
				webUrl = result.getActivity();
			} catch (Exception e) {

			}

			PendingIntent pend = null;
			if (actionType == 4) {
				String market = null;
				String pushtheme = null;
				// JSON with either a "market" package name or a "pushtheme" theme name
				String json = result.getActivity();
				try {
					JSONObject jsonObject = new JSONObject(json);

					market = jsonObject.getString("market");
				} catch (JSONException e) {
					e.printStackTrace();
					try {
						pushtheme = new JSONObject(json).getString("pushtheme");
					} catch (JSONException pushthemeException) {
						pushthemeException.printStackTrace();
					}
				}

				if((market == null || market.equals("")) && (pushtheme == null || pushtheme.equals(""))){
					return;
				}

				
				Intent ret = new Intent(context, NotifyControlActivity.class);
				Bundle bundle = new Bundle();
				// Reaching here, a non-null market is non-empty, because an empty one leaves
				// pushtheme unread and returns above.
				if (market != null) {
					bundle.putString("packagename", market);
					bundle.putString("action", "com.calbevex.easytouch.intent.notify.go_custom_market");
				}else if (pushtheme != null) {
					ThemeManager.getInstance().setNewThemeExists(context,true);
					if(NetworkUtils.isNetworkConnected(context)){
						// Only when online, a ReachThread reports this theme push's reach for
						// msgId.
						new ReachThread(this, context).start();
					}
					bundle.putString("themename", pushtheme);
					bundle.putString("action", "com.calbevex.easytouch.intent.notify.go_custom_pushtheme");
				}
				
				bundle.putString("msgid", msgId);

				ret.putExtras(bundle);
				// A time-based request code keeps each PendingIntent distinct, so
				// FLAG_UPDATE_CURRENT leaves the extras of earlier notifications alone.
				pend = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), ret,
						PendingIntent.FLAG_UPDATE_CURRENT);

			} else if (actionType == 2) {
				if(activityUri == null || activityUri.equals("")){
					return;
				}
				Intent ret = new Intent(context, NotifyControlActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("activityname", activityUri);
				bundle.putString("msgid", msgId);
				bundle.putString("action", "com.calbevex.easytouch.intent.notify.go_activity");
				ret.putExtras(bundle);
				pend = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), ret,
						PendingIntent.FLAG_UPDATE_CURRENT);
			} else if (actionType == 3) {
				if(webUrl == null || webUrl.equals("")){
					return;
				}
				Intent ret = new Intent(context, NotifyControlActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("msgid", msgId);
				bundle.putString("url", webUrl);
				bundle.putString("action", "com.calbevex.easytouch.intent.notify.go_url");
				ret.putExtras(bundle);
				pend = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), ret,
						PendingIntent.FLAG_UPDATE_CURRENT);
			} else if (actionType == 1) {
				Intent ret = new Intent(context, NotifyControlActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("msgid", msgId);
				bundle.putString("action", "com.calbevex.easytouch.intent.notify.go_app");
				ret.putExtras(bundle);
				pend = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), ret,
						PendingIntent.FLAG_UPDATE_CURRENT);
			}
			
			// Type 0 or any unlisted type leaves pend null, and nothing is posted.
			if(pend!=null){
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
				builder.setContentTitle(title);
				builder.setContentText(content);
				builder.setContentIntent(pend);
				
				String smallIcon = null;
				if (smallIcon == null || smallIcon.equals("")) {
					builder.setSmallIcon(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()));
				}else{
					builder.setSmallIcon(context.getResources().getIdentifier(smallIcon, "drawable", context.getPackageName()));
				}
				// Auto-cancel removes the notification when tapped, and the time-based id gives
				// each post its own entry rather than replacing the last.
				builder.setAutoCancel(true);
				((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) System.currentTimeMillis(), builder.build());
			}

			
			
		}
	}

}
