package cn.jj.helpdesk.util;

import cn.jj.helpdesk.bean.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the help desk server's answers. A message is {"id", "type" (1 visitor, 2 help desk),
 * "content", "time"}; its id becomes the message's serverId.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static JSONObject parseObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static List<Message> parseMessages(JSONArray array) throws JSONException {
        List<Message> messages = new ArrayList<Message>();
        // Messages are kept in the order the server sent them.
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object throws, and the whole list fails.
            JSONObject item = array.getJSONObject(i);
            Message message = new Message();
            // A missing id gives 0, the same serverId that marks a message still being sent.
            message.setServerId(item.optInt("id"));
            message.setType(item.optInt("type"));
            // A missing content or time becomes "".
            message.setContent(item.optString("content"));
            message.setTime(item.optString("time"));
            messages.add(message);
        }
        return messages;
    }
}
