/*
 * Talks to the app store server through NullProvider. One call reads a remote on/off switch, and
 * another pulls one page of recommended apps. The page path is request, then parse into a
 * PanelConfig, then remove apps that are already installed. PanelConfig's generic columns, title,
 * rows, width and height fields hold the server's status, message and paging numbers. Both calls
 * return only after the response body has been read.
 */
package com.calbevex.assistivetouch.network;

import android.content.Context;
import android.text.TextUtils;

import com.b.a.a.RequestParams;
import com.calbevex.assistivetouch.bean.AppInfo;
import com.calbevex.assistivetouch.bean.PanelConfig;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.assistivetouch.helper.PackageUtils;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用商店的api
 */
public final class AppStoreClient {
	
	/**
	 * 获取服务端远程推荐开关状态
	 * @return  开关状态，-1获取失败
	 */
	public static int fetchRecommendSwitch() {
		// Stays -1 when the body is empty or its JSON has no int returnObj, so callers can tell a
		// failed fetch from a real flag value.
		int switchFlag = -1;
		NullProvider nullProvider = new NullProvider();
		String appRecomandUrl = "http://api.appstore.example:7979/appstore/app/show/switch";
		String content = nullProvider.get(appRecomandUrl);
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject jo = new JSONObject(content);
				// getInt throws JSONException when returnObj is missing or not a number, so the
				// assignment and the timestamp below are both skipped.
				switchFlag = jo.getInt("returnObj");

				// 同步成功后，记录这次同步的时间
				DeviceSettings.getInstance();
				// Written only after the flag parsed, so a failed sync leaves the previous time in
				// place.
				PrefHelper.putLong("lastGetRecomendVisiableTime", System.currentTimeMillis());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return switchFlag;
	}
	
	/**
	 * 获取应用商店的页面
	 */
	public static PanelConfig fetchAppPage(Context context, int pageNo, int pageSize) {
		NullProvider nullProvider = new NullProvider();
		RequestParams reqParams = new RequestParams();
		// Paging values go out as decimal strings; lang is the default locale's language code,
		// e.g. "en".
		reqParams.put("pageNo", "" + pageNo);
		reqParams.put("pageSize", "" + pageSize);
		reqParams.put("lang", Locale.getDefault().getLanguage());
		String appRecomandUrl = "http://api.appstore.example:7979/appstore/app/pageApp";
		String content = nullProvider.get(appRecomandUrl, reqParams);
		// An empty or null body gives null rather than an empty PanelConfig, so callers must check
		// for null.
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		// For a status other than 800 this holds only status and message, and no items.
		PanelConfig paResp = parseAppPage(content);

		// 去掉已安装的应用
		removeInstalledApps(context, paResp);
		return paResp;
	}
	
	/**
	 * Returns null only for empty content. Otherwise it returns a PanelConfig even when a JSON
	 * error stops parsing partway, because the object exists before the first read.
	 */
	private static PanelConfig parseAppPage(String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		PanelConfig paResp = null;
		try {
			paResp = new PanelConfig();
			JSONObject jo = new JSONObject(content);
			int statusCode = jo.getInt("statusCode");// 放到columns字段
			String msg = jo.getString("msg"); // 放到title字段
			paResp.setColumns(statusCode);
			paResp.setTitle(msg);
			// 800 is the success code; any other status leaves rows, width, height and items
			// unset. For example, returnObj with pageNo 2, pageSize 10 and totalCount 35 gives
			// rows 2, width 10, height 35.
			if (statusCode == 800) {
				JSONObject jo2 = jo.getJSONObject("returnObj"); // 获取returnObj字段
				int pageNo = jo2.getInt("pageNo"); // 放到rows字段
				int pageSize = jo2.getInt("pageSize"); // 放到width字段
				int totalCount = jo2.getInt("totalCount"); // 放到height字段
				paResp.setRows(pageNo);
				paResp.setWidth(pageSize);
				paResp.setHeight(totalCount);
				JSONArray ja3 = jo2.getJSONArray("result");
				int itemCount = ja3.length();
				// An empty result array leaves items null, not an empty list, and
				// removeInstalledApps treats that as nothing to filter.
				if (itemCount != 0) {
					ArrayList<AppInfo> recomandAppList = new ArrayList<AppInfo>();
					for (int i = 0; i < itemCount; i++) {
						JSONObject recomandApp = ja3.getJSONObject(i);
						int apkid = recomandApp.getInt("apkid");
						int versioncode = recomandApp.getInt("versioncode");
						String language = recomandApp.getString("language");
						String name = recomandApp.getString("name");
						String packagename = recomandApp.getString("packagename");
						String downloadurl = recomandApp.getString("downloadurl");
						// optString yields "" when googleplay_url is absent; every other field is
						// required, and a missing one aborts the rest of the list.
						String googlePlayUrl = recomandApp.optString("googleplay_url");
						String appIcon = recomandApp.getString("icon");
						recomandAppList.add(new AppInfo(apkid, language, name, packagename, downloadurl, googlePlayUrl, appIcon,
								versioncode));
					}
					paResp.setItems(recomandAppList);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return paResp;
	}
	
	/**
	 * Removes entries through the list's own iterator, so the PanelConfig is changed in place;
	 * totalCount in height still counts the removed apps.
	 */
	private static void removeInstalledApps(Context context, PanelConfig paResp) {
		if (paResp == null) {
			return;
		}
		if (paResp.getItems() == null || paResp.getItems().size() == 0) {
			return;
		}
		List<AppInfo> filterApps = paResp.getItems();
		Iterator<AppInfo> iterator = filterApps.iterator();
		while (iterator.hasNext()) {
			AppInfo recommendApp = iterator.next();
			String packageName = recommendApp.getPackageName();
			if (PackageUtils.isPackageInstalled(context, packageName)) { // 去掉已安装的应用
				iterator.remove();
			}
		}
	}
}
