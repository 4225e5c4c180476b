/*
 * Turns a PushMessage into a system notification whose tap opens NotifyControlActivity with extras
 * chosen by the message's action: a market package or push theme from custom JSON, an activity
 * name, a web URL, or just the app. A message that lacks an action, has no matching action or
 * lacks the data its target needs is dropped before anything is shown. Without an image URL the
 * notification is posted at once and a push_message event is logged; with one, ImageLoadListener
 * posts and logs once the bitmap arrives. The msgId field is shared with PushReachThread, which
 * reports it after a theme push.
 */
package com.calbevex.assistivetouch.device;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.analytics.agent.AnalyticsTracker;
import com.eventlog.agent.EventTracker;
import com.calbevex.assistivetouch.bean.PushMessage;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.pushmessage.NotifyControlActivity;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.simpletools.common.util.ChannelHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotifier{
	
	public static PushNotifier instance; 

	/**
	 * Reset on every call and read afterwards by PushReachThread, so it holds the id of the most
	 * recent message.
	 */
	String msgId;

	public final void showPushNotification(Context context, PushMessage pushMessage) {
		msgId = null;
		if (pushMessage != null) {
			String action = null;
			String title = null;
			String content = null;
			String activityUri = null;
			String webUrl = null;
			String imageUrl = null;
			String smallIcon = null;
			// If reading a field throws, the fields after it stay null; a null action then ends
			// the call below.
			try {
				action = pushMessage.action;
				msgId = pushMessage.msgId;
				title = pushMessage.title;
				content = pushMessage.content;
				activityUri = pushMessage.activityName;
				webUrl = pushMessage.url;
				imageUrl = pushMessage.imageUrl;
				smallIcon = pushMessage.smallIcon;
			} catch (Exception e) {

			}

			PendingIntent pend = null;
			if (action == null) {
				return;
			}
			// The test is whether the constant ends with the action, so a suffix such as
			// "go_custom" matches too; a message without an action is ignored above.
			if ("com.calbevex.easytouch.intent.notify.go_custom".endsWith(action)) {
				String market = null;
				String pushtheme = null;
				// JSON with either a "market" package name or a "pushtheme" theme name
				String json = pushMessage.customTarget;
				if (json == null) {
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(json);

					// getString throws when the key is absent, so pushtheme is read only when
					// market is missing or the text is not valid JSON. Example:
					// {"pushtheme":"blue"} gives market null and pushtheme "blue".
					market = jsonObject.getString("market");
				} catch (JSONException e) {
					e.printStackTrace();
					try {
						pushtheme = new JSONObject(json).getString("pushtheme");
					} catch (JSONException pushthemeException) {
						pushthemeException.printStackTrace();
					}
				}
				// A present but empty market with no theme also ends here.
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
					// A theme push flags a new theme and, only when online, reports its reach on a
					// separate thread.
					ThemeManager.getInstance().setNewThemeExists(context,true);
					if(NetworkUtils.isNetworkConnected(context)){
						new PushReachThread(this, context).start();
					}
					bundle.putString("themename", pushtheme);
					bundle.putString("action", "com.calbevex.easytouch.intent.notify.go_custom_pushtheme");
				}
				bundle.putString("msgid", msgId);
				ret.putExtras(bundle);
				// A time-based request code keeps each notification's PendingIntent distinct, so
				// FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one.
				pend = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), ret,
						PendingIntent.FLAG_UPDATE_CURRENT);

			} else if ("com.calbevex.easytouch.intent.notify.go_activity".endsWith(action)) {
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
			} else if ("com.calbevex.easytouch.intent.notify.go_url".endsWith(action)) {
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
			} else if ("com.calbevex.easytouch.intent.notify.go_app".endsWith(action)) {
				// This target needs no extra data, so once matched it is never dropped.
				Intent ret = new Intent(context, NotifyControlActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("msgid", msgId);
				bundle.putString("action", "com.calbevex.easytouch.intent.notify.go_app");
				ret.putExtras(bundle);
				pend = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), ret,
						PendingIntent.FLAG_UPDATE_CURRENT);
			}
			
			// An action that matched none of the four targets leaves pend null, and nothing is
			// shown.
			if(pend!=null){
				final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
				builder.setContentTitle(title);
				builder.setContentText(content);
				builder.setContentIntent(pend);
				// The icon is looked up by drawable name in this package; without a name the
				// launcher icon is used.
				if(smallIcon == null || smallIcon.equals("")){
					builder.setSmallIcon(context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()));
				}else{
					builder.setSmallIcon(context.getResources().getIdentifier(smallIcon, "drawable", context.getPackageName()));
				}
				builder.setAutoCancel(true);
				
				// A blank or whitespace-only image URL counts as none.
				if(imageUrl == null || imageUrl.trim().equals("")){
					builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName())));
					Notification ntf = builder.build();

					NotificationManager ntfManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

					ntfManager.notify((int) System.currentTimeMillis(), ntf);
					
					HashMap<String, String> m = new HashMap<String, String>();
					m.put(ChannelHelper.getChannel(context), context.getPackageName());
					AnalyticsTracker.trackEvent(context, "push_message", m);
				    EventTracker.logEvent(context, "push_message");
				}else{
					// The builder is handed over unbuilt; the listener adds the large icon and
					// posts, and posts nothing if the load fails or is cancelled.
					ImageLoaderConfig.getImageLoader(context).loadImage(imageUrl,new ImageLoadListener(this,builder,context));
				}

			}
		}
	}

}
