// Stand-in for the app's servers (shared/SERVERS.md): one small HTTP server on 127.0.0.1 that answers the
// requests the app's code builds, at the ports its URLs name, from the plain data in stubs/server/data.
// Tests call StubServer.start()/stop(); by hand: java -cp target/test-classes stubserver.StubServer
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The plain data; relative to the project root, where Maven runs the tests. */
    static final File DATA = new File(System.getProperty("stubserver.data", "stubs/server/data"));
    /**
     * The running servers live in the system properties, so that a second class loader (Robolectric
     * gives each sandbox its own) sees that the ports are taken and start() stays a no-op there too.
     */
    private static final String RUNNING = "stubserver.running";

    /** One endpoint: reads the call's parameters and answers it. */
    interface Handler {
        void handle(Call call) throws IOException;
    }

    /** Handlers per port; a path ending in "/" serves everything below it. */
    static final class Routes {
        final Map<Integer, TreeMap<String, Handler>> ports = new LinkedHashMap<>();

        void on(int port, String path, Handler handler) {
            ports.computeIfAbsent(port, p -> new TreeMap<>()).put(path, handler);
        }
    }

    private StubServer() {
    }

    /** Loads the data and binds every port; does nothing while the server runs. */
    public static synchronized void start() throws IOException {
        if (System.getProperties().get(RUNNING) != null) {
            return;
        }
        Routes routes = new Routes();
        AppStore store = new AppStore(new File(DATA, "appstore"));
        store.install(routes);
        ThemeShop shop = new ThemeShop(new File(DATA, "themes"));
        shop.install(routes);
        new ThemeBackup().install(routes);
        new PushStats().install(routes);
        new Gold().install(routes);
        new HelpDesk(new File(DATA, "helpdesk")).install(routes);
        new Update(new File(DATA, "update")).install(routes);
        new Search(new File(DATA, "search"), store, shop).install(routes);

        // One thread answers every port, so the handlers' state needs no locks.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        List<HttpServer> servers = new ArrayList<>();
        try {
            for (Map.Entry<Integer, TreeMap<String, Handler>> port : routes.ports.entrySet()) {
                HttpServer server = HttpServer.create(
                        new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port.getKey()), 0);
                TreeMap<String, Handler> paths = port.getValue();
                server.createContext("/", exchange -> {
                    Call call = new Call(exchange);
                    try {
                        Handler handler = find(paths, call.path());
                        if (handler == null) {
                            call.notFound();
                        } else {
                            handler.handle(call);
                        }
                    } catch (RuntimeException e) {
                        call.send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                    } finally {
                        exchange.close();
                    }
                });
                server.setExecutor(executor);
                server.start();
                servers.add(server);
            }
        } catch (IOException e) {
            for (HttpServer server : servers) {
                server.stop(0);
            }
            executor.shutdown();
            throw e;
        }
        System.getProperties().put(RUNNING, new Object[] {servers, executor});
    }

    /** Closes every port and drops what the handlers kept; does nothing when nothing runs. */
    public static synchronized void stop() {
        Object[] running = (Object[]) System.getProperties().remove(RUNNING);
        if (running == null) {
            return;
        }
        for (Object server : (List<?>) running[0]) {
            ((HttpServer) server).stop(0);
        }
        ((ExecutorService) running[1]).shutdown();
    }

    /** Runs the server until the process ends. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in server on 127.0.0.1; data from " + DATA.getAbsolutePath() + ". Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    private static Handler find(TreeMap<String, Handler> paths, String path) {
        Handler exact = paths.get(path);
        if (exact != null) {
            return exact;
        }
        for (String prefix : paths.headMap(path, false).descendingKeySet()) {
            if (prefix.endsWith("/") && path.startsWith(prefix)) {
                return paths.get(prefix);
            }
        }
        return null;
    }

    /** Reads a tab-separated table whose first line names the columns; blank lines and "#" lines are skipped. */
    static List<Map<String, String>> table(File file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] columns = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            if (columns == null) {
                columns = cells;
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], i < cells.length ? cells[i] : "");
            }
            rows.add(row);
        }
        return rows;
    }

    /** True when a comma list such as "en,zh" or "*" names the language (an empty language matches all). */
    static boolean listed(String list, String language) {
        if (language == null || language.isEmpty() || "*".equals(list)) {
            return true;
        }
        for (String item : list.split(",")) {
            if (item.trim().equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }
}
