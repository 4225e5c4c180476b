// Stand-in server (stubs/server): the app store behind the recommended apps (AppStoreClient,
// AppClickReporter, DownloadReporter) on api.appstore.example:7979, and its file host
// res.appstore.example:8087 / res.store.example:8087 (APKs for network.DownloadTask, icons).
// The catalogue is data/appstore/apps.tsv; each app's APK-like file and icon are made at start.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AppStore {
    static final int API = 7979;
    static final int FILES = 8087;

    final List<Map<String, String>> apps;
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    private final Map<Integer, Integer> downloads = new HashMap<>();

    AppStore(File dir) throws IOException {
        apps = StubServer.table(new File(dir, "apps.tsv"));
        for (Map<String, String> app : apps) {
            String pkg = app.get("packagename");
            app.put("downloadurl", "apk/" + pkg + ".apk");
            app.put("icon", "icon/" + pkg + ".png");
            files.put("/" + app.get("downloadurl"),
                    Assets.apk(pkg, Integer.parseInt(app.get("versioncode")), app.get("versionname")));
            files.put("/" + app.get("icon"), Assets.png(96, 96, app.get("colour"), true));
        }
    }

    void install(StubServer.Routes routes) {
        routes.on(API, "/appstore/app/show/switch", this::recommendSwitch);
        routes.on(API, "/appstore/app/pageApp", this::page);
        routes.on(API, "/appstore/app/click/addition", call -> count(call, clicks));
        routes.on(API, "/appstore/app/cdownload/addition", call -> count(call, downloads));
        routes.on(FILES, "/", call -> {
            byte[] body = files.get(call.path());
            if (body == null) {
                call.notFound();
            } else {
                call.send(200, call.path().endsWith(".png") ? "image/png" : "application/vnd.android.package-archive", body);
            }
        });
    }

    /** The recommendations show (1) while the catalogue has an app to recommend, else not (0). */
    private void recommendSwitch(Call call) throws IOException {
        call.json(Json.obj("statusCode", 800, "msg", "ok", "returnObj", apps.isEmpty() ? 0 : 1));
    }

    /** One page (pageNo from 1, pageSize) of the apps offered in the given language. */
    private void page(Call call) throws IOException {
        int pageNo = call.intParam("pageNo", 0);
        int pageSize = call.intParam("pageSize", 0);
        if (pageNo < 1 || pageSize < 1) {
            call.json(Json.obj("statusCode", 900, "msg", "pageNo and pageSize must be positive"));
            return;
        }
        List<Map<String, Object>> offered = new ArrayList<>();
        for (Map<String, String> app : apps) {
            if (StubServer.listed(app.get("language"), call.param("lang"))) {
                offered.add(Json.obj("apkid", Integer.parseInt(app.get("apkid")),
                        "versioncode", Integer.parseInt(app.get("versioncode")), "language", app.get("language"),
                        "name", app.get("name"), "packagename", app.get("packagename"),
                        "downloadurl", app.get("downloadurl"), "googleplay_url", app.get("googleplay_url"),
                        "icon", app.get("icon")));
            }
        }
        int from = Math.min((pageNo - 1) * pageSize, offered.size());
        List<Map<String, Object>> result = offered.subList(from, Math.min(from + pageSize, offered.size()));
        call.json(Json.obj("statusCode", 800, "msg", "ok", "returnObj", Json.obj("pageNo", pageNo,
                "pageSize", pageSize, "totalCount", offered.size(), "result", result)));
    }

    /** Counts a click on, or a download of, a catalogue app and answers the new count. */
    private void count(Call call, Map<Integer, Integer> counts) throws IOException {
        int id = call.intParam("appid", -1);
        for (Map<String, String> app : apps) {
            if (app.get("apkid").equals(String.valueOf(id))) {
                counts.merge(id, 1, Integer::sum);
                call.json(Json.obj("statusCode", 800, "msg", "ok", "returnObj", counts.get(id)));
                return;
            }
        }
        call.json(Json.obj("statusCode", 904, "msg", "no app " + call.param("appid")));
    }
}
