/*
 * Handles the chat init reply by parsing the JSON. When both ks_uid and cid are non-empty, it
 * queues a count request on the activity's request queue, with MsgCountResponseListener as its
 * listener.
 */
package com.calbevex.easytouch.ui350;

import android.text.TextUtils;

import org.json.JSONObject;

import cn.jj.helpdesk.util.JsonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

final class ChatInitResponseListener implements Response.Listener {
	final ClientMainActivity activity;

	ChatInitResponseListener(ClientMainActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(Object response) {
		String contents = (String) response;
		try {
			JSONObject json = JsonUtils.parseObject(contents);
			String ksUid = json.optString("ks_uid");
			String cid = json.optString("cid");
			// cid only gates the request, and the count URL carries ks_uid alone. Any exception
			// while parsing or building the request ends the call silently, with nothing queued.
			if (!TextUtils.isEmpty(ksUid) && !TextUtils.isEmpty(cid)) {
				String url = "http://helpdesk.app.jj.cn/api/chatMsg/newMsgCount?";
				String newMsgCountUrl = url + "ks_uid=" + ksUid;
				// Method 0 is Volley's GET, and the error listener is null, so a failed count
				// request gets no callback here.
				StringRequest request = new StringRequest(0,
						newMsgCountUrl, new MsgCountResponseListener(activity),

						null);
				activity.requestQueue.add(request);
			}
		} catch (Exception e) {
			return;
		}
	}
}
