// Stand-in server (stubs/server): the theme shop on port 8080 - themes.example (ThemeShopApi) and
// themestore.service.example (ThemeManager.fetchLanguageThemes/fetchThemeInfo) ask the same list - and
// the files under its baseurl: icon, cover, panel and angle pictures, theme zips, diff zips.
// The themes are data/themes/themes.tsv, the tabs sorts.tsv, the rest shop.properties; pictures and
// zips are made at start from each theme's row.
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class ThemeShop {
    static final int PORT = 8080;
    static final String BASE = "/theme/";

    final List<Map<String, String>> themes;
    private final List<Map<String, String>> sorts;
    private final Properties shop = new Properties();
    final Map<String, byte[]> files = new HashMap<>();
    /** Zip downloads per theme package: the list's "download" count. */
    private final Map<String, Integer> downloads = new HashMap<>();

    ThemeShop(File dir) throws IOException {
        themes = StubServer.table(new File(dir, "themes.tsv"));
        sorts = StubServer.table(new File(dir, "sorts.tsv"));
        try (Reader in = new InputStreamReader(new FileInputStream(new File(dir, "shop.properties")), StandardCharsets.UTF_8)) {
            shop.load(in);
        }
        // Highest weight first: the order the shop pages in.
        themes.sort((a, b) -> Integer.parseInt(b.get("weight")) - Integer.parseInt(a.get("weight")));
        for (Map<String, String> t : themes) {
            String pkg = t.get("package_name");
            String colour = t.get("colour");
            int version = Integer.parseInt(t.get("version_code"));
            files.put("icon/" + pkg + ".png", Assets.png(96, 96, colour, true));
            files.put("cover/" + t.get("cover_url") + "/" + pkg + ".png", Assets.png(240, 400, colour, false));
            files.put("panel/" + pkg + ".png", Assets.png(200, 200, "c0" + colour, false));
            if (!t.get("angle").isEmpty()) {
                files.put("angle/" + t.get("angle") + ".png", Assets.png(48, 48, "d32f2f", false));
            }
            files.put("zip/" + pkg + ".zip", Assets.themeZip(pkg, t.get("name"), version, colour));
            // A diff zip brings an installed theme up to that version.
            for (String diff : t.get("diff").split(",")) {
                if (!diff.trim().isEmpty()) {
                    int v = Integer.parseInt(diff.trim());
                    files.put("diff/" + v + "/" + pkg + ".zip", Assets.themeZip(pkg, t.get("name"), v, colour));
                }
            }
        }
    }

    void install(StubServer.Routes routes) {
        routes.on(PORT, "/data/zip/page/querylanguagethemes", this::query);
        routes.on(PORT, BASE, this::file);
    }

    /**
     * The themes of a language: those of tab "sort" (-1 or 0: all), highest weight first, a page at a time
     * after the weight "begin" (-1: from the top). Without "begin" (ThemeManager's calls) the whole list.
     */
    private void query(Call call) throws IOException {
        int sort = call.intParam("sort", -1);
        boolean paged = !call.param("begin").isEmpty();
        int begin = call.intParam("begin", -1);
        int pageSize = Integer.parseInt(shop.getProperty("pageSize"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, String> t : themes) {
            int weight = Integer.parseInt(t.get("weight"));
            if (!StubServer.listed(t.get("language"), call.param("language"))
                    || sort > 0 && !StubServer.listed(t.get("sort"), String.valueOf(sort))
                    || paged && begin >= 0 && weight >= begin) {
                continue;
            }
            if (paged && data.size() == pageSize) {
                break;
            }
            String pkg = t.get("package_name");
            data.add(Json.obj("id", Integer.parseInt(t.get("id")), "package_name", pkg, "name", t.get("name"),
                    "content", t.get("content"), "version_code", Integer.parseInt(t.get("version_code")),
                    "weight", weight, "star", Integer.parseInt(t.get("star")), "coin", Integer.parseInt(t.get("coin")),
                    "diff", t.get("diff"), "discount", Integer.parseInt(t.get("discount")),
                    "download", String.valueOf(downloads.getOrDefault(pkg, 0)), "auhome", t.get("auhome"),
                    "author", t.get("author"), "cover_url", t.get("cover_url"), "angle", t.get("angle")));
        }
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Map<String, String> s : sorts) {
            tabs.add(Json.obj("sortId", Integer.parseInt(s.get("sortId")), "sortName", s.get("sortName")));
        }
        call.json(Json.obj("status", 200, "baseurl", call.origin() + BASE, "official", shop.getProperty("official"),
                "offihome", shop.getProperty("offihome"), "sorts", tabs, "data", data));
    }

    /** A picture or zip under the baseurl; each theme zip handed out counts as a download. */
    private void file(Call call) throws IOException {
        String name = call.path().substring(BASE.length());
        byte[] body = files.get(name);
        if (body == null) {
            call.notFound();
            return;
        }
        if (name.startsWith("zip/")) {
            downloads.merge(name.substring(4, name.length() - 4), 1, Integer::sum);
        }
        call.send(200, name.endsWith(".png") ? "image/png" : "application/zip", body);
    }
}
