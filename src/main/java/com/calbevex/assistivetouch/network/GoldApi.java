/*
 * Client for the gold coin service: it reads a device's score, registers the device, and credits
 * coins. Each call builds RequestParams with a uuid from com.e.a.a.c.a and passes most values
 * through AppChecker.encode. It sends them through NullProvider and hands the body to
 * parseGoldResult. That method maps the server's statusCode onto a ResultCode in a ServerResponse.
 * Calls return only after the response body has been read.
 */
package com.calbevex.assistivetouch.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jj.helpdesk.util.AppChecker;
import com.b.a.a.RequestParams;
import com.calbevex.assistivetouch.bean.ResultCode;
import com.calbevex.assistivetouch.bean.ServerResponse;
import com.calbevex.assistivetouch.helper.NullProvider;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金币接口，注册及加金币接口
 */
public final class GoldApi {
	
	/**
	 * 取用户积分
	 */
	public static ServerResponse queryScore(Context context) {
		NullProvider nullProvider = new NullProvider();
		RequestParams params = new RequestParams();
		String uuid = com.e.a.a.c.a(context);
		params.put("uuid", AppChecker.encode(uuid));
		// Sent as a GET, unlike the other two calls, which POST.
		String resp = nullProvider.get("http://gold.example/account/queryScore", params);
		return parseGoldResult(resp);
	}

	/**
	 * 先在服务区注册设备
	 */
	public static ServerResponse registerDevice(Context context) {
		NullProvider nullProvider = new NullProvider();
		RequestParams params = new RequestParams();
		String uuid = com.e.a.a.c.a(context);
		String device = AppChecker.getDevice();
		String language = Locale.getDefault().getDisplayLanguage();
		String app = AppChecker.getApp(context);
		String osVersion = Build.VERSION.RELEASE;
		String appVersion = AppChecker.getAppVersion(context);

		StringBuilder sb = new StringBuilder();
		String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		String macAddress = "";
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		if (info != null) {
			macAddress = info.getMacAddress();
		}
		// The fingerprint is device id (or "") then MAC (or "" when there is no connection info)
		// then the device string. A null MAC from getMacAddress would add the text "null", because
		// StringBuilder appends null that way.
		sb.append(deviceId != null ? deviceId : "");
		sb.append(macAddress);
		sb.append(AppChecker.getDevice());
		String uniqueFlag = sb.toString();
		String umd5 = AppChecker.md5(uniqueFlag);
		params.put("uuid", AppChecker.encode(uuid));
		params.put("device", AppChecker.encode(device));
		params.put("language", AppChecker.encode(language));
		params.put("app", AppChecker.encode(app));
		params.put("osVersion", AppChecker.encode(osVersion));
		params.put("appVersion", AppChecker.encode(appVersion));
		params.put("umd5", AppChecker.encode(umd5));

		String packageName = AppChecker.encode(context.getPackageName());
		params.put("packagename", packageName);

		// lastversion goes out as returned here, without AppChecker.encode.
		String oldVersion = AppChecker.getLastVersion(context);
		int versionCode = AppChecker.getVersionCode(context);
		params.put("versioncode", AppChecker.encode(versionCode));
		params.put("lastversion", oldVersion);
		final String url = "http://gold.example/device/register";
		String resp = nullProvider.post(url, params);
		return parseGoldResult(resp);
	}

	/**
	 * 给用户加金币
	 */
	public static ServerResponse addGoldCoin(Context context, int coinCount, String source) {
		NullProvider nullProvider = new NullProvider();
		RequestParams params = new RequestParams();
		String uuid = com.e.a.a.c.a(context);
		params.put("uuid", AppChecker.encode(uuid));
		// goldCoin is a decimal string, and source is sent without encoding.
		params.put("goldCoin", "" + coinCount);
		params.put("source", source);

		final String url = "http://gold.example/account/addGoldcoin";
		
		String resp = nullProvider.post(url, params);
		return parseGoldResult(resp);
	}
	
	/**
	 * 解析返回结果
	 */
	private static ServerResponse parseGoldResult(String content) {
		if (TextUtils.isEmpty(content)) {
		}
		ServerResponse goldResponse = new ServerResponse();

		// No body maps to SERVER_ERROR, the same status as an unknown code.
		if (TextUtils.isEmpty(content)) {
			goldResponse.setStatus(ResultCode.SERVER_ERROR);
		} else {
			try {
				JSONObject jo = new JSONObject(content);
				// A missing statusCode, or a missing returnObj or c on success, throws and gives
				// JSON_ERROR; msg is optional and defaults to "".
				int statusCode = jo.getInt("statusCode");
				goldResponse.setMessage(jo.optString("msg"));
				// For example {"statusCode":800,"returnObj":{"c":120}} gives SUCCEED with code
				// 120; 914 gives UNREGISTER.
				if (statusCode == 800) {
					JSONObject returnObj = jo.getJSONObject("returnObj");
					int coinCount = returnObj.getInt("c");
					goldResponse.setCode(coinCount);
					goldResponse.setStatus(ResultCode.SUCCEED);
				} else if (statusCode == 914) {
					goldResponse.setStatus(ResultCode.UNREGISTER);
				} else {
					goldResponse.setStatus(ResultCode.SERVER_ERROR);
				}
			} catch (JSONException e) {
				goldResponse.setStatus(ResultCode.JSON_ERROR);
				e.printStackTrace();
			}
		}
		return goldResponse;
	}
}
