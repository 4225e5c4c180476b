// Stand-in server (stubs/server): the update host of ThemeDownloadHelper on update.example (port 80):
// AppConfig.updateServerUrl + APP_ID + "/version.json" and the APK it names. The release is
// data/update/version.json (one release line, whatever the APP_ID); its APK-like file is made at start.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

final class Update {
    static final int PORT = 80;
    static final String ROOT = "/androidup/EasyTouch_key/";

    private final byte[] versionJson;
    private final String apkName;
    private final byte[] apk;

    Update(File dir) throws IOException {
        versionJson = Files.readAllBytes(new File(dir, "version.json").toPath());
        Map<?, ?> latest = (Map<?, ?>) ((List<?>) Json.parse(new String(versionJson, StandardCharsets.UTF_8))).get(0);
        apkName = (String) latest.get("apkname");
        apk = Assets.apk((String) latest.get("package"), ((Number) latest.get("verCode")).intValue(),
                (String) latest.get("verName"));
    }

    void install(StubServer.Routes routes) {
        routes.on(PORT, ROOT, this::file);
    }

    /** ROOT + APP_ID + "/" + file: version.json or the APK it names. */
    private void file(Call call) throws IOException {
        String rest = call.path().substring(ROOT.length());
        String file = rest.substring(rest.lastIndexOf('/') + 1);
        if (rest.indexOf('/') != rest.lastIndexOf('/') || rest.indexOf('/') < 0) {
            call.notFound();
        } else if (file.equals("version.json")) {
            call.send(200, "application/json; charset=utf-8", versionJson);
        } else if (file.equals(apkName)) {
            call.send(200, "application/vnd.android.package-archive", apk);
        } else {
            call.notFound();
        }
    }
}
