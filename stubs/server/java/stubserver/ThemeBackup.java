// Stand-in server (stubs/server): the theme backup of ThemeApi on mytheme.example:8899 - keeps, per
// device uuid and app package, the theme packages the app uploads and gives them back.
package stubserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ThemeBackup {
    static final int PORT = 8899;

    private final Map<String, Set<String>> saved = new HashMap<>();

    void install(StubServer.Routes routes) {
        routes.on(PORT, "/user/theme/get", this::get);
        routes.on(PORT, "/user/theme/upload", this::upload);
    }

    /** The packages saved for uuid + packageName, oldest first; an unknown device has none. */
    private void get(Call call) throws IOException {
        if (call.param("uuid").isEmpty()) {
            call.json(Json.obj("code", 1, "msg", "uuid missing"));
            return;
        }
        Set<String> themes = saved.get(call.param("uuid") + "/" + call.param("packageName"));
        call.json(Json.obj("code", 0, "result", themes == null ? new LinkedHashSet<String>() : themes));
    }

    /** content = {"themes":[{"theme_package_name":..}],"uuid":..,"packageName":..}; adds the packages. */
    private void upload(Call call) throws IOException {
        Set<String> themes;
        try {
            Map<?, ?> content = (Map<?, ?>) Json.parse(call.param("content"));
            String uuid = (String) content.get("uuid");
            if (uuid == null || uuid.isEmpty()) {
                throw new IllegalArgumentException("uuid missing");
            }
            themes = saved.computeIfAbsent(uuid + "/" + content.get("packageName"), k -> new LinkedHashSet<>());
            for (Object theme : (List<?>) content.get("themes")) {
                themes.add((String) ((Map<?, ?>) theme).get("theme_package_name"));
            }
        } catch (RuntimeException e) {
            call.json(Json.obj("code", 1, "msg", "bad content: " + e.getMessage()));
            return;
        }
        call.json(Json.obj("code", 0, "count", themes.size()));
    }
}
