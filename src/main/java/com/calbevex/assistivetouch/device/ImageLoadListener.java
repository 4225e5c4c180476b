/*
 * Finishes an image-bearing push notification for PushNotifier. When the image loader delivers the
 * bitmap, it becomes the large icon of the builder PushNotifier already filled, the notification
 * is posted and a push_message event is logged. The started, failed and cancelled callbacks are
 * empty, so a load that does not complete posts nothing.
 */
package com.calbevex.assistivetouch.device;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.eventlog.agent.EventTracker;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.calbevex.simpletools.common.util.ChannelHelper;

import java.util.HashMap;

final class ImageLoadListener implements ImageLoadingListener {

	final PushNotifier owner;
	final NotificationCompat.Builder builder;
	final Context context;

	ImageLoadListener(PushNotifier pushNtf, NotificationCompat.Builder b, Context ctx) {
		owner = pushNtf;
		builder = b;
		context = ctx;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		
		builder.setLargeIcon(loadedImage);
		Notification ntf = builder.build();

		NotificationManager ntfManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// The id comes from the current time, so each post gets its own id instead of replacing an
		// earlier notification.
		ntfManager.notify((int) System.currentTimeMillis(), ntf);

		HashMap<String, String> m = new HashMap<String, String>();
		// The channel name is the key and the package name is the value.
		m.put(ChannelHelper.getChannel(context), context.getPackageName());
		AnalyticsTracker.trackEvent(context, "push_message", m);
	    EventTracker.logEvent(context, "push_message");
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {}
}
