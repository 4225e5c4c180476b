package stubserver;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Smoke check of the stand-in server's setup: the hosts file sends a name the app uses to 127.0.0.1,
 * the server answers on the app's port and keeps what it was sent. The app's own code tests the rest.
 */
public class StubServerSmokeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        StubServer.start(); // a second start is a no-op
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void goldAccountKeepsTheDevicesCoins() throws Exception {
        // An unknown device gets status 914 until it registers.
        assertEquals("{\"statusCode\":914,\"msg\":\"device not registered\"}",
                post("http://gold.example/account/queryScore", "uuid=smoke"));
        post("http://gold.example/device/register", "uuid=smoke&device=test");
        // 40 and then 30 coins give the 70 the second answer reports in c.
        post("http://gold.example/account/addGoldcoin", "uuid=smoke&goldCoin=40&source=share");
        assertEquals("{\"statusCode\":800,\"msg\":\"ok\",\"returnObj\":{\"c\":70}}",
                post("http://gold.example/account/addGoldcoin", "uuid=smoke&goldCoin=30&source=share"));
    }

    /**
     * Sends form as a UTF-8 url-encoded body and returns the whole response as text; an error
     * status makes getInputStream throw.
     */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[1024];
            // Reads until the stream reports end with -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
