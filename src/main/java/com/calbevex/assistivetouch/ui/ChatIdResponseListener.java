/*
 * Volley handler that reads ks_uid and cid from a JSON reply and, when both are present, queues a
 * chat-message request on the button's shared request queue, with ChatMessageListener handling the
 * reply. Any exception is swallowed, so a bad reply just produces no follow-up request.
 */
package com.calbevex.assistivetouch.ui;

import android.text.TextUtils;

import cn.jj.helpdesk.util.JsonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

final class ChatIdResponseListener implements Response.Listener<String> {

    ChatIdResponseListener(FloatImageButton fb) {
        this.button = fb;
    }

    @Override
    public final void onResponse(String s) {
        try {
            final JSONObject json = JsonUtils.parseObject(s);
            String ksUid = json.optString("ks_uid");
            String cid = json.optString("cid");
            if (!TextUtils.isEmpty(ksUid) && !TextUtils.isEmpty(cid)) {
                String url = "http://helpdesk.example/api/chatMsg/receive?ks_uid=" + ksUid + "&cid=" + cid;
                // Method 0 is Volley's GET; the error listener is null, so a failed request
                // reports nothing.
                StringRequest request = new StringRequest(0, url,
                        new ChatMessageListener(button), null);
                button.requestQueue.add(request);
            }
        } catch (Exception e) {
        }
    }

    final FloatImageButton button;
}
