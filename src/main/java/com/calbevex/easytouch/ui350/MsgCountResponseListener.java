/*
 * Reads count from the message-count reply and, when it is above zero, sends what 4, which
 * ClientMainHandler answers with showNewMessageTip. A missing count or bad JSON is swallowed.
 */
package com.calbevex.easytouch.ui350;

import cn.jj.helpdesk.util.JsonUtils;
import com.android.volley.Response;

final class MsgCountResponseListener implements Response.Listener {
	final ClientMainActivity activity;

	MsgCountResponseListener(ClientMainActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(Object response) {
		String contents = (String) response;
		try {
			int count = JsonUtils.parseObject(contents).getInt("count");
			if (count > 0) {
				activity.handler.sendEmptyMessage(4);
			}
		} catch (Exception e) {
			return;
		}
	}
}
