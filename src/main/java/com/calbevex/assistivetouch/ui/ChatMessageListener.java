/*
 * Volley handler for the chat-message reply. It parses the reply's "list" array into messages,
 * saves them through HelpdeskStore, and broadcasts a mini-notification about them under the
 * capture-notification action for whatever receiver listens for it. Any exception ends the handler
 * silently, including the JSONException getJSONArray throws when "list" is missing. An empty or
 * null message list does nothing.
 */
package com.calbevex.assistivetouch.ui;

import android.app.PendingIntent;
import android.content.Intent;

import cn.app.helpdesk.HelpDeskActivity;
import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.db.HelpdeskStore;
import cn.jj.helpdesk.util.JsonUtils;
import com.android.volley.Response;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class ChatMessageListener implements Response.Listener<String> {
    ChatMessageListener(FloatImageButton fb) {
        this.button = fb;
    }
    @Override
    public final void onResponse(String s) {
        try {
            JSONObject json = JsonUtils.parseObject(s);
            JSONArray array = json.getJSONArray("list");
            List<Message> messages = JsonUtils.parseMessages(array);
            if (messages != null && messages.size() > 0) {
                HelpdeskStore store = new HelpdeskStore(button.context);
                store.saveMessages(messages);
                // Tapping the notification opens HelpDeskActivity; request code and flags are both
                // 0.
                PendingIntent pIntent = PendingIntent.getActivity(button.context, 0,
                        new Intent(button.context, HelpDeskActivity.class), 0);
                EasyTouchMessage miniNotification = new EasyTouchMessage();
                // Only the first message's content becomes the subtitle, even when several
                // arrived; all of them were saved above.
                miniNotification.subtitle = messages.get(0).getContent();
                miniNotification.timestamp = System.currentTimeMillis();
                miniNotification.tag = "et_helpdesk_msg";
                miniNotification.intent = pIntent;
                miniNotification.packageName = button.context.getPackageName();
                miniNotification.title = button.context.getString(R.string.app_name);
                // The notification travels as an extra on this action, sent from the application
                // context, so any registered receiver of the action gets it.
                Intent intent = new Intent("com.calbevex.assistivetouch.action_capture_notification");
                intent.putExtra("easytouchMessage", miniNotification);
                button.context.getApplicationContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
        }
    }

    final FloatImageButton button;
}
