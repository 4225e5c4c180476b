/*
 * Syncs theme package names with a theme server for one user: fetchThemeList GETs the saved names,
 * and uploadThemes POSTs the installed ones as JSON. Both send the fixed package name
 * com.calbevex.easytouch rather than the running app's. Both drop empty entries and the running
 * app's own package name.
 */
package com.calbevex.assistivetouch.network;

import android.content.Context;

import com.b.a.a.RequestParams;
import com.calbevex.assistivetouch.helper.NullProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题APi
 */
public final class ThemeApi {
	
	/**
	 * 获取用户保存的主题列表
	 */
	public static ArrayList<String> fetchThemeList(Context context) {
		// Stays null on an empty body, a JSON error or a non-zero code; code 0 with no usable
		// names gives an empty list.
		ArrayList<String> themes = null;
		NullProvider nullProvider = new NullProvider();
		RequestParams reqParams = new RequestParams();
		reqParams.put("uuid", com.e.a.a.c.a(context));
		reqParams.put("packageName", "com.calbevex.easytouch");
		String appRecomandUrl = "http://mytheme.example:8899/user/theme/get";
		String content = nullProvider.get(appRecomandUrl, reqParams);
		// A body that is the literal text null is treated like an empty one.
		if (content != null && !content.trim().equals("") && !content.trim().equals("null")) {
			try {
				JSONObject jo = new JSONObject(content);
				int responseCode = jo.getInt("code");
				if (responseCode == 0) {
					themes = new ArrayList<String>();
					JSONArray ja = jo.getJSONArray("result");
					if (ja != null) {
						int count = ja.length();
						for (int i = 0; i < count; i++) {
							String packageName = ja.getString(i);
							// Entries are compared untrimmed here, while uploadThemes trims first.
							if (!packageName.equals("") && !packageName.equals(context.getPackageName())) {
								themes.add(packageName);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		return themes;
	}
	
	/**
	 * 上传客户端安装的主题列表
	 */
	public static boolean uploadThemes(Context context, String[] packageName) {
		boolean result = false;
		NullProvider nullProvider = new NullProvider();
		RequestParams reqParams = new RequestParams();
		try {
			JSONObject jo = new JSONObject();
			JSONArray themes = new JSONArray();
			// A null array throws NullPointerException, which neither catch below handles.
			for (String pkg : packageName) {
				pkg = pkg.trim();
				if (!pkg.equals("") && !pkg.equals(context.getPackageName())) {
					JSONObject theme = new JSONObject();
					theme.put("theme_package_name", pkg);
					themes.put(theme);
				}
			}
			// If filtering leaves nothing, e.g. only "" and the app's own package, no request is
			// sent and false is returned.
			if (themes.length() <= 0) {
				return result;
			}
			jo.put("themes", themes);
			jo.put("uuid", com.e.a.a.c.a(context));
			jo.put("packageName", "com.calbevex.easytouch");
			// The whole payload is one form field, e.g.
			// content={"themes":[{"theme_package_name":"p"}],"uuid":...,"packageName":...}.
			reqParams.put("content", jo.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return result;
		}
		String appRecomandUrl = "http://mytheme.example:8899/user/theme/upload";
		String content = nullProvider.post(appRecomandUrl, reqParams);
		if (content != null && !content.trim().equals("") && !content.trim().equals("null")) {
			try {
				JSONObject jo = new JSONObject(content);
				int responseCode = jo.getInt("code");
				// true only when the server answers code 0; any other code, an empty body or bad
				// JSON gives false.
				if (responseCode == 0) {
					result = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

}
