/*
 * Accessibility service that turns notification and window-change events into broadcasts aimed at
 * this app. For a dismissable notification from an allowed package, it fills an EasyTouchMessage
 * with the first text line, package, content intent and time. For default packages it also adds a
 * bitmap taken from the rendered content view, then broadcasts the message. A window change in an
 * allowed package is broadcast with the package name. The filters live in static
 * NotificationSettings fields, which onCreate fills and onServiceConnected turns into service
 * info, both only below API 18.
 */
package com.calbevex.easytouch;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;

/**
 * 读取通知
 */
public class EasyTouchAccessibilityService extends AccessibilityService {
    private final static String TAG = EasyTouchAccessibilityService.class.getSimpleName();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final int performBack() {
        int result = 0;
        try {
            boolean success = performGlobalAction(GLOBAL_ACTION_BACK);
            if (success) {
                result = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    Handler handler = new Handler();
    public final void refreshPackageList(){
        // Replaces the shared allowed list. configureServiceInfo reads this list, so it must run
        // first, as onCreate does before onServiceConnected.
        NotificationSettings.allowedPackages = NotificationSettings.getInstalledAllowedPackages(getApplicationContext());
    }


    final void configureServiceInfo() {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                | AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        // Events of the same type are delivered at most once per 100 ms.
        info.notificationTimeout = 100;

        // An empty or null list sets packageNames to null, which means events from every package,
        // not none. Filtering then relies on the checks in onAccessibilityEvent.
        if (NotificationSettings.allowedPackages != null && NotificationSettings.allowedPackages.size() > 0) {
            info.packageNames = NotificationSettings.allowedPackages.toArray(new String[NotificationSettings.allowedPackages.size()]);
        } else {
            info.packageNames = null;
        }
        // Replaces the service configuration with the one built here.
        setServiceInfo(info);
    }

    /**
     * 接收浮动窗口点击事件广播
     */
    BroadcastReceiver receiver = new AccessibilityReceiver(this);

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Events without text are dropped; only the first text entry becomes the message.
        boolean isValidEvent = event != null && event.getText().size() > 0;
        if (isValidEvent) {
            int eventType = event.getEventType();
            String packageName = (String) event.getPackageName();
            CharSequence fullMessage = event.getText().get(0);
            if (eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
                if (NotificationSettings.notificationsEnabled) {
                    if (NotificationSettings.allowedPackages != null &&
                            NotificationSettings.allowedPackages.contains(packageName)) {
                        Parcelable parcelable = event.getParcelableData();
                        if (parcelable instanceof Notification) {
                            Notification notification = (Notification) parcelable;
                            if (NotificationSettings.isDismissable(notification.flags)) {
                                EasyTouchMessage message = new EasyTouchMessage();
                                message.subtitle = fullMessage.toString();
                                message.packageName = packageName;
                                message.intent = notification.contentIntent;
                                message.timestamp = notification.when;
                                // The broadcast sits inside the try, so if rendering the content
                                // view throws, no message is sent for this notification.
                                try {
                                    if (!TextUtils.isEmpty(packageName) && NotificationSettings.isDefaultPackage(packageName)) {
                                        ViewGroup ll = (ViewGroup) notification.contentView.apply(getApplicationContext(), new RelativeLayout(getApplicationContext()));
                                        if (ll != null) {
                                            int childCount = ll.getChildCount();
                                            // Each ImageView with a bitmap overwrites the previous
                                            // one, so the last such child becomes the icon. Only
                                            // direct children of the root are examined.
                                            for (int i = 0; i < childCount; i++) {
                                                View child = ll.getChildAt(i);
                                                if (child instanceof ImageView && ((ImageView) child).getDrawable() != null) {
                                                    Drawable icon = ((ImageView) child).getDrawable();
                                                    if (icon instanceof BitmapDrawable) {
                                                        message.icon = ((BitmapDrawable) icon).getBitmap();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    Intent i = new Intent("com.calbevex.assistivetouch.action_capture_notification");
                                    // setPackage limits delivery to this app's own receivers.
                                    i.setPackage(getPackageName());
                                    i.putExtra("easytouchMessage", message);
                                    getApplicationContext().sendBroadcast(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } else if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                // Window changes use the same allowed list but ignore notificationsEnabled.
                if (!TextUtils.isEmpty(packageName)) {
                    if (NotificationSettings.allowedPackages != null
                            && NotificationSettings.allowedPackages.contains(packageName)) {
                        Intent i = new Intent("com.calbevex.assistivetouch.action_notifyappstart");
                        i.setPackage(getPackageName());
                        i.putExtra("pkgName", packageName);
                        sendBroadcast(i);
                    }
                }
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The back action is always registered; the notification actions and the settings load
        // happen only below API 18.
        IntentFilter filter = new IntentFilter("com.calbevex.assistivetouch.EASYTOUCH_ACCESSIBILITY_BACK");
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            filter.addAction("com.calbevex.assistivetouch.NOTIFY_APP_CHANGED");
            filter.addAction("com.calbevex.assistivetouch.ACTION_NOTIFICATION_SWITCH_CHANGED");

            NotificationSettings.defaultPackages = NotifyAppHelper.getAllApps();
            refreshPackageList();
            NotificationSettings.notificationsEnabled = NotifyAppHelper.isNotificationSwitchOn(getApplicationContext());
        }
        // Must stay paired with the unregister in onDestroy. Only this app's own broadcasts reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, "com.calbevex.assistivetouch.permission.COMMAND", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // At API 18 and above, the service keeps its declared configuration and no start broadcast
        // is sent.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationSettings.broadcastServiceStart(getApplicationContext());
            configureServiceInfo();
        }
    }

}
