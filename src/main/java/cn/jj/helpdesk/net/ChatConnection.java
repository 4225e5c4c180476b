package cn.jj.helpdesk.net;

import android.content.Context;

import cn.jj.helpdesk.request.HelpdeskRequest;
import cn.jj.helpdesk.session.ChatSession;
import cn.jj.helpdesk.session.RequestCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat's requests to the help desk server. Each answer goes to the RequestCallback that asked
 * for it; the visitor and conversation ids come from the session once the login has answered.
 */
public final class ChatConnection {
    static final String API = "http://helpdesk.example/api/";

    private final Context     context;
    private final ChatSession session;
    /**
     * Each connection owns one queue, and close() stops it.
     */
    private final RequestQueue queue;
    /** Set while a logout is on its way; close waits for its answer before stopping the queue. */
    private boolean           loggingOut;

    public ChatConnection(Context context, ChatSession session) {
        this.context = context;
        this.session = session;
        this.queue = Volley.newRequestQueue(context);
    }

    public final void login(RequestCallback callback) {
        // Tagged through add, so close() cancels a login that has not answered yet.
        add(new HelpdeskRequest(API + "user/login", this.context, callback, callback));
    }

    /**
     * The logout carries no tag, so the close that follows it right away does not cancel it.
     */
    public final void logout(RequestCallback callback) {
        // The flag is set before the request is queued, so a close() right after this call keeps
        // the queue running.
        this.loggingOut = true;
        // The ids are read now, so the logout carries the session's ids as they are at this call.
        Request<String> request = new FormRequest(API + "user/logout", ids(), callback);
        request.setShouldCache(false);
        this.queue.add(request);
    }

    public final void send(RequestCallback callback, String content) {
        // ids() builds a new map on every call, so adding "content" never changes another
        // request's fields.
        Map<String, String> params = ids();
        params.put("content", content);
        add(new FormRequest(API + "chatMsg/send", params, callback));
    }

    /**
     * Sends the callback's message again.
     */
    public final void resend(RequestCallback callback) {
        // The stored content goes out again, and its answer comes back to the same callback.
        send(callback, callback.getMessage().getContent());
    }

    public final void poll(RequestCallback callback) {
        // Before login both ids are empty, so the query is "ks_uid=&cid=" in some order.
        add(new StringRequest(Request.Method.GET, API + "chatMsg/receive?" + query(ids()), callback, callback));
    }

    /**
     * Asks for the page of messages before the one with server id "id" ("0": the latest page).
     */
    public final void fetchHistory(RequestCallback callback, String id) {
        Map<String, String> params = ids();
        params.put("id", id);
        add(new StringRequest(Request.Method.GET, API + "chatMsg/history?" + query(params), callback, callback));
    }

    public final void requestQuestions(RequestCallback callback) {
        // This request carries no ids, so it does not depend on the login.
        add(new StringRequest(Request.Method.GET, API + "chatMsg/questions", callback, callback));
    }

    /**
     * Drops every request still waiting, then stops the queue; while a logout is on its way the
     * queue stops only at the second call, when the logout has answered.
     */
    public final void close() {
        // This matches only requests tagged in add(). The untagged logout is left running.
        this.queue.cancelAll(this);
        if (this.loggingOut) {
            // During a logout, the first close only clears the flag. The queue stops at the next
            // close.
            this.loggingOut = false;
        } else {
            this.queue.stop();
        }
    }

    private void add(Request<String> request) {
        // Caching is turned off, so polling and history always reach the server.
        request.setShouldCache(false);
        request.setTag(this);
        this.queue.add(request);
    }

    private Map<String, String> ids() {
        Map<String, String> params = new HashMap<String, String>();
        // A null id is sent as an empty string.
        params.put("ks_uid", this.session.visitorId == null ? "" : this.session.visitorId);
        params.put("cid", this.session.conversationId == null ? "" : this.session.conversationId);
        return params;
    }

    /**
     * A HashMap's order is not fixed. {ks_uid="a b", cid="7"} gives "ks_uid=a+b&cid=7" or the same
     * two fields reversed.
     */
    private static String query(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /**
     * A POST of form fields.
     */
    private static final class FormRequest extends StringRequest {
        private final Map<String, String> params;

        FormRequest(String url, Map<String, String> params, RequestCallback callback) {
            super(Request.Method.POST, url, callback, callback);
            this.params = params;
        }

        @Override
        protected Map<String, String> getParams() {
            // The map is returned as it was given, and Volley form-encodes it into the POST body.
            return this.params;
        }
    }
}
