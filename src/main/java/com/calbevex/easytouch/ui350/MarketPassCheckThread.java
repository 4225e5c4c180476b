/*
 * Asks a remote service whether this build has passed the market check, on a worker thread. It
 * sends channel, package name and version code through NullProvider.request and parses the JSON
 * reply. It sets the "is_market_pass" preference to true only when status is 200 and data.pass is
 * 1. No path here writes false, so an earlier true is kept.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.pm.PackageManager;

import com.b.a.a.i;
import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.ChannelHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class MarketPassCheckThread extends Thread {
	final ClientMainActivity activity;
	
	MarketPassCheckThread(ClientMainActivity aClientMainActivity) {
		super();
		this.activity = aClientMainActivity;
	}
	
	public final void run() {
		 Context context = activity.getApplicationContext();
		 try {
			String packagename = context.getPackageName();
			// Stays 0 when the package lookup fails; the request is still sent with "0".
			int versionCode = 0;
			try {
				versionCode = context.getPackageManager().getPackageInfo(
						packagename, 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			String channel = ChannelHelper.getChannel(context);
			NullProvider provider = new NullProvider();
			i params = new i();
			params.a("channel", channel);
			params.a("package_name", packagename);
			params.a("version_code", String.valueOf(versionCode));
			String ret = provider.request("http://service.example:8080/data/querywhethermarketpass", params);
			// Null, blank and the literal text "null" are all treated as no answer, and nothing is
			// stored.
			if (ret != null && !ret.trim().equals("") && !ret.trim().equals("null")) {
				// Malformed JSON or missing keys, including a missing "data" object or "pass"
				// field, are caught here and leave the preference unchanged.
				try {
					JSONObject obj = new JSONObject(ret);
					int status = obj.getInt("status");
					if (status == 200) {
						JSONObject data = obj.getJSONObject("data");
						if (data.getInt("pass") == 1) {
							PrefHelper.putBoolean("is_market_pass",
									true);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			com.d.a.b_2.a(context, e);
			com.e.a.a_2.b(context, e.getMessage());
			e.printStackTrace();
		}
	}
}
