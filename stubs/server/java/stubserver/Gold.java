// Stand-in server (stubs/server): the gold-coin account of GoldApi on gold.example (port 80) - registers
// a device and keeps its coin score. Answers {"statusCode":800,"returnObj":{"c":coins}}; 914 = the
// device is not registered. The uuid is used as the app sends it (already encoded by the app).
package stubserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class Gold {
    static final int PORT = 80;

    private final Map<String, Integer> coins = new HashMap<>();

    void install(StubServer.Routes routes) {
        routes.on(PORT, "/device/register", this::register);
        routes.on(PORT, "/account/queryScore", this::queryScore);
        routes.on(PORT, "/account/addGoldcoin", this::addGoldcoin);
    }

    /** Registers the device; a device registered before keeps its coins. */
    private void register(Call call) throws IOException {
        String uuid = call.param("uuid");
        if (uuid.isEmpty()) {
            call.json(Json.obj("statusCode", 900, "msg", "uuid missing"));
            return;
        }
        coins.putIfAbsent(uuid, 0);
        score(call, uuid);
    }

    private void queryScore(Call call) throws IOException {
        String uuid = call.param("uuid");
        if (!coins.containsKey(uuid)) {
            call.json(Json.obj("statusCode", 914, "msg", "device not registered"));
            return;
        }
        score(call, uuid);
    }

    /** Adds goldCoin (may be negative, but the score stays at 0 or more) for the given source. */
    private void addGoldcoin(Call call) throws IOException {
        String uuid = call.param("uuid");
        if (!coins.containsKey(uuid)) {
            call.json(Json.obj("statusCode", 914, "msg", "device not registered"));
            return;
        }
        int add;
        try {
            add = Integer.parseInt(call.param("goldCoin").trim());
        } catch (NumberFormatException e) {
            call.json(Json.obj("statusCode", 900, "msg", "goldCoin is no number"));
            return;
        }
        if (coins.get(uuid) + add < 0) {
            call.json(Json.obj("statusCode", 915, "msg", "not enough coins"));
            return;
        }
        coins.merge(uuid, add, Integer::sum);
        score(call, uuid);
    }

    private void score(Call call, String uuid) throws IOException {
        call.json(Json.obj("statusCode", 800, "msg", "ok", "returnObj", Json.obj("c", coins.get(uuid))));
    }
}
