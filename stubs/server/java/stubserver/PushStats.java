// Stand-in server (stubs/server): the push services - statistics.push.service.example:8091 counts the
// reach, click and download reports of ThemeManager.reportThemeStatistic per message id, and
// inland.push.service.example:8899 keeps each device's registration (ThemeManager.uploadRegistrationId).
package stubserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class PushStats {
    static final int STATISTICS = 8091;
    static final int UPLOAD = 8899;

    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Map<?, ?>> devices = new HashMap<>();

    void install(StubServer.Routes routes) {
        routes.on(STATISTICS, "/api/messagepush/statistic", this::statistic);
        routes.on(UPLOAD, "/user/gcm/upload", this::upload);
    }

    /** msgid, type (reach, click, download), version, country: counts the report and answers the count. */
    private void statistic(Call call) throws IOException {
        String msgid = call.param("msgid");
        String type = call.param("type");
        if (msgid.isEmpty() || type.isEmpty()) {
            call.json(Json.obj("code", 1, "msg", "msgid and type needed"));
            return;
        }
        int count = counts.merge(msgid + "/" + type, 1, Integer::sum);
        call.json(Json.obj("code", 0, "msgid", msgid, "type", type, "count", count));
    }

    /** content = {"uuid","regid","packagename","versionname","versioncode","countrycode","nativelang"}: kept per uuid. */
    private void upload(Call call) throws IOException {
        Map<?, ?> content;
        try {
            content = (Map<?, ?>) Json.parse(call.param("content"));
        } catch (RuntimeException e) {
            call.json(Json.obj("code", 1, "msg", "bad content"));
            return;
        }
        Object uuid = content.get("uuid");
        if (uuid == null || content.get("regid") == null) {
            call.json(Json.obj("code", 1, "msg", "uuid and regid needed"));
            return;
        }
        boolean known = devices.put(uuid.toString(), content) != null;
        call.json(Json.obj("code", 0, "updated", known));
    }
}
