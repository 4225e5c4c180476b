// Stand-in server (stubs/server): the web search page of SearchWebViewActivity, port 8084. The code names
// the fixed address 203.0.113.10:8084, which a hosts file can't redirect: a setting must point the app
// at 127.0.0.1:8084. Search.html (template data/search/Search.html) searches what this server offers -
// the app store's apps and the shop's themes - and AdSenseJumpUrl.php answers the page for a query.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

final class Search {
    static final int PORT = 8084;

    private final String template;
    private final AppStore store;
    private final ThemeShop shop;

    Search(File dir, AppStore store, ThemeShop shop) throws IOException {
        template = new String(Files.readAllBytes(new File(dir, "Search.html").toPath()), StandardCharsets.UTF_8);
        this.store = store;
        this.shop = shop;
    }

    void install(StubServer.Routes routes) {
        routes.on(PORT, "/Search.html", this::page);
        routes.on(PORT, "/php/AdSenseJumpUrl.php", this::jumpUrl);
    }

    /** The search box, and for q the apps and themes in the given language whose name or text holds q. */
    private void page(Call call) throws IOException {
        String q = call.param("q").trim();
        String language = call.param("language");
        StringBuilder results = new StringBuilder();
        if (!q.isEmpty()) {
            String needle = q.toLowerCase(Locale.ROOT);
            for (Map<String, String> app : store.apps) {
                if (StubServer.listed(app.get("language"), language) && app.get("name").toLowerCase(Locale.ROOT).contains(needle)) {
                    item(results, app.get("name"), "http://res.appstore.example:" + AppStore.FILES + "/" + app.get("downloadurl"));
                }
            }
            for (Map<String, String> t : shop.themes) {
                if (StubServer.listed(t.get("language"), language)
                        && (t.get("name") + " " + t.get("content")).toLowerCase(Locale.ROOT).contains(needle)) {
                    item(results, t.get("name"), "http://themes.example:" + ThemeShop.PORT + ThemeShop.BASE + "zip/"
                            + t.get("package_name") + ".zip");
                }
            }
            if (results.length() == 0) {
                results.append("<li>-</li>");
            }
        }
        String html = template.replace("{{lang}}", html(language)).replace("{{q}}", html(q))
                .replace("{{results}}", results.toString());
        call.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** q, mcc, language, os_version: {"status":1,"data":{"jumpUrl"}} leading to the page for q. */
    private void jumpUrl(Call call) throws IOException {
        String q = call.param("q").trim();
        if (q.isEmpty()) {
            call.json(Json.obj("status", 0, "msg", "q missing"));
            return;
        }
        String url = call.origin() + "/Search.html?q=" + enc(q) + "&language=" + enc(call.param("language"))
                + "&mcc=" + enc(call.param("mcc")) + "&os_version=" + enc(call.param("os_version"));
        call.json(Json.obj("status", 1, "msg", "ok", "data", Json.obj("jumpUrl", url)));
    }

    private static void item(StringBuilder out, String name, String url) {
        out.append("<li><a href=\"").append(html(url)).append("\">").append(html(name)).append("</a></li>\n");
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }
}
