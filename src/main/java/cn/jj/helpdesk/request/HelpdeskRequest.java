package cn.jj.helpdesk.request;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the device in to the help desk: a POST of the device's Android id as uuid, so the chat, the
 * floating button and the main screen are the same visitor. The server answers ks_uid (the
 * visitor) and cid (the open conversation).
 */
public class HelpdeskRequest extends StringRequest {
    private final Context context;

    public HelpdeskRequest(String url, Context context, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        // It is a POST, so Volley puts getParams into the body.
        super(Method.POST, url, listener, errorListener);
        this.context = context;
        // Caching is turned off, so every login reaches the server.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() {
        // The id is read each time the body is built. A null id is sent as an empty uuid.
        String uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<String, String>();
        params.put("uuid", uuid == null ? "" : uuid);
        return params;
    }
}
