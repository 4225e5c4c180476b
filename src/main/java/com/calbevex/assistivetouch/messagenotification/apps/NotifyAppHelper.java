/*
 * Keeps the notification settings in the sp_notifyguide preferences file and holds the built-in
 * package lists that make up the apps that can be enabled. The enabled apps live under
 * all_notify_app as one comma-separated string: getNotifyApps splits it and falls back to every
 * built-in package, enableNotifyApp adds a listed package, and saveNotifyApps writes the list
 * back. Most other methods read or write a single int or boolean key, writing with commit().
 * isNotificationAccessEnabled reports whether the app can read notifications, through the
 * notification listener setting or, below API 18, through the accessibility service.
 */
package com.calbevex.assistivetouch.messagenotification.apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;
import com.calbevex.assistivetouch.theme.AccessibilityHelper;
import com.calbevex.easytouch.EasyTouchAccessibilityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NotifyAppHelper {

	private static final String TAG = NotifyAppHelper.class.getSimpleName();

	/**
	 * Each of the four package lists below is part of both getAllApps and the default enabled set,
	 * in the order chat, social, email, photo.
	 */
	public static final String[] chatApps = new String[] {
			// 内置
			"com.android.contacts",
			"com.android.mms",
			// 腾讯
			"com.tencent.mm",
			"com.tencent.mobileqq",
			// 陌陌
			"com.immomo.momo",
			// 易信
			"im.yixin",
			// 来往
			"com.alibaba.android.babylon",
			// LINE
			"jp.naver.line.android",
			// kakao
			"com.kakao.talk",
			
				"com.facebook.orca",
				"com.google.android.apps.messaging",
				"com.whatsapp",
				"com.google.android.talk",

				// international IM
				"com.sgiggle.production",  // Tango - Free Video Call & Chat
				"com.skype.raider",  // Skype - free IM
				"org.telegram.messenger", // Telegram
				"com.bbm",  //BBM - Free Calls & Messages
				"kik.android", //Kik
				"com.quoord.tapatalkpro.activity",  // TapaTalk
				"com.imo.android.imoim", // imo
				"com.viber.voip"     // Viber
	};

	public static final String[] socialApps = new String[] {
			// 微博客户端
			"com.sina.weibo",
			// QQ空间
			"com.qzone",
			// facebook
			"com.facebook.katana",
			// google plus
			"com.google.android.apps.plus",

			"com.tumblr",
			// twitter
			"com.twitter.android",
			// instagram
			"com.instagram.android",
			// snapchat
			"com.snapchat.android",

				"com.path",
				// 领英
				"com.linkedin.android",
				
				"com.waze",
				"co.vine.android",

				"com.nextdoor",//Nextdoor - Neighbors Building Communities
				"com.banjo.android",//Banjo
				"com.google.android.youtube",//YouTube
				
				"com.tinder",//Tinder
			
	};

	public static final String[] emailApps = new String[] {
			// google gmail
			"com.google.android.gm",
			// 网易邮箱
			"com.netease.mail",
			// 网易邮箱大师
			"com.netease.mobimail",
			// 雅虎邮箱
			"com.yahoo.mobile.client.android.mail",
			// 微软
			"com.outlook.Z7",
			"net.daum.android.solmail", //Daum Mail - Email & Cloud
			"com.mailboxapp", // Mailbox, Other email - Yahoo
			"com.tencent.androidqqmail" //QQ Mail, Outlook, Yahoo

	};

	public static final String[] photoApps = new String[] {
			"com.pinterest", //Pinterest
			"com.weheartit", // weheart it:wallpapers
	};

	private Context context;

	public NotifyAppHelper(Context context) {
		this.context = context;
	}
	
	/**
	 * Builds a new list on each call, so callers may change it freely.
	 */
	public static ArrayList<String> getAllApps() {
		ArrayList<String> list = new ArrayList<String>();
		list.addAll(Arrays.asList(chatApps));
		list.addAll(Arrays.asList(socialApps));
		list.addAll(Arrays.asList(emailApps));
		list.addAll(Arrays.asList(photoApps));

		return list;
	}

	public static ArrayList<String> getNotifyApps(Context context) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide",
				Context.MODE_MULTI_PROCESS);
		ArrayList<String> arrayList = new ArrayList<String>();
		// When the key was never written, every built-in package is enabled; a stored empty
		// string, as saved for an empty list, yields an empty list instead.
		String str = sp.getString("all_notify_app", buildAllAppsString());
		// split drops trailing empty pieces and the isEmpty check drops any others, so "a,,b,"
		// gives [a, b].
		String[] pkgArray = str.split("\\,");
		for (String pkg : pkgArray) {
			if (!TextUtils.isEmpty(pkg)) {
				arrayList.add(pkg);
			}
		}
		return arrayList;
	}

	/**
	 * 设置从哪进入设置界面
	 */
	public static void setBootFromWhere(Context context, int fromWhere) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		// Read back by getBootFromWhere, which returns 0 when the key was never written.
		editor.putInt("boot_from_where", fromWhere);
		editor.commit();
	}

	public static int getBootFromWhere(Context context) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide",
				Context.MODE_MULTI_PROCESS);
		return sp.getInt("boot_from_where", 0);
	}

	public static void saveNotifyApps(Context context, ArrayList<String> arrayList) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide",
				Context.MODE_MULTI_PROCESS);
		StringBuilder sb = new StringBuilder();
		// Null and empty entries are skipped, and every kept entry gets a trailing comma, so [a,
		// b] is stored as "a,b,", the same form that buildAllAppsString makes.
		for (String pkg : arrayList) {
			if (!TextUtils.isEmpty(pkg)) {
				sb.append(pkg+",");
			}
		}
		SharedPreferences.Editor edit = sp.edit();
		String str = sb.toString();
		edit.putString("all_notify_app", str);
		// commit() writes synchronously, so a following getNotifyApps sees the new list.
		edit.commit();
	}
	
	
	public static void setNotificationSwitch(Context context,boolean isOpen){
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("notification_switch_isOpen", isOpen);
		edit.commit();
		// The broadcast goes out only after the new value is committed.
		NotificationSettings.broadcastSwitchChanged(context, isOpen);
	}
	
	public static boolean isNotificationSwitchOn(Context context) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
		// Defaults to on when the switch was never set.
		return sp.getBoolean("notification_switch_isOpen", true);
	}
	/**
	 * 设置从哪里启动accessibility服务
	 */
	public static void setAccessibilityEntrance(Context context, int from) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putInt("accessibility_entrance", from);
		edit.commit();
	}
	
	/**
	 * 获取从哪里启动accessibility服务
	 */
	public static int getAccessibilityEntrance(Context context) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
		// Defaults to 1 when no entrance was stored.
		return sp.getInt("accessibility_entrance", 1);
	}
	
	public static int getNotifyAppAction(Context context){
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
		// Returns 0 when never written, whereas resetNotifyAppAction stores -1.
		return sp.getInt("notify_app_action", 0);
	}
	
	public static void resetNotifyAppAction(Context context){
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
		sp.edit().putInt("notify_app_action", -1).commit();
	}
	
	/**
	 * Opening the message box marks its messages read: -1 is stored as the unread count that
	 * MessageBoxHelper.getUnreadCount reads.
	 */
	public static void clearUnreadCount(Context context) {
		SharedPreferences sp = context.getSharedPreferences("sp_notifyguide", Context.MODE_PRIVATE);
		sp.edit().putInt("unread_count", -1).commit();
	}

	public static boolean isNotificationAccessEnabled(Context context) {
		// api 18 以上使用 NotificationListenerService 判断
		if (Build.VERSION.SDK_INT >= 18) {
			return isNotificationListenerEnabled(context);
		} 
		else{
			return AccessibilityHelper.isAccessibilityServiceEnabled(
					context, context.getPackageName(), EasyTouchAccessibilityService.class.getName());
		}
	}

    /**
     * Checks whether this package is among the enabled notification listeners.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The setting is a colon-separated list of flattened component names such as
        // "pkg/pkg.Listener", so a null or empty value returns false.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Entries that do not parse give null and are skipped; only the package is
                // compared, so any listener component of this package counts.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

	/**
	 * Default for all_notify_app: every built-in package, each followed by a comma, in getAllApps
	 * order.
	 */
	private static String buildAllAppsString(){
		// 默认值
		StringBuilder sb = new StringBuilder();
		for (String pak : chatApps) {
			sb.append(pak+",");
		}
		for (String pak : socialApps) {
			sb.append(pak+",");
		}
		for (String pak : emailApps) {
			sb.append(pak+",");
		}
		for (String pak : photoApps) {
			sb.append(pak+",");
		}
		return sb.toString();
	}
	public static boolean enableNotifyApp(Context context, String pak) {
		boolean find = false;
		// Only packages in the built-in lists can be enabled; any other name, including null,
		// returns false without writing anything.
		for (String pkgName : getAllApps())	{
			if (pkgName != null && pkgName.equals(pak)) {
				find = true;
				break;
			}
		}
		if (find) {
			ArrayList<String> list = getNotifyApps(context);
			// 已启用的包不会重复
			for (String pkg : list) {
				if (pkg != null && pkg.equals(pak)) {
					list.remove(pkg);
					break;
				}
			}
			list.add(pak);
			saveNotifyApps(context, list);
			return true;
		}
		return false;
	}
	
	public static boolean containsHelpdeskMessage(List<EasyTouchMessage> messages) {
		// A null or empty list gives false, and null messages are skipped.
		if(messages != null && messages.size() > 0) {
			for (EasyTouchMessage easyTouchMessage : messages) {
				if (easyTouchMessage != null && "et_helpdesk_msg".equals(easyTouchMessage.tag)) {
					return true;
				}
			}
		}
		return false;
	}

}
