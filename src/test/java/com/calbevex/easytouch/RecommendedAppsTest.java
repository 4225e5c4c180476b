package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.AppInfo;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.theme.ThemeTaskManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** Recommended apps: the app store's apps fill the panel's recommend page; one is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void storeAppsShowAndOneIsDownloadedForInstall() throws Exception {
        AppsPanelTests.install("com.example.weather", "Weather");
        EasyTouchService service = AppsPanelTests.startService();
        service.showPanel(R.id.lay_main_custom);
        AppsPanelTests.idle(1000);
        service.switchPanel(R.id.lay_main_custom, R.id.lay_app_recommand, false);
        AppsPanelTests.idle(1000);

        // the fetch the recommend page asks for, answered on the service's handler
        new ThemeTaskManager(service.getApplicationContext(), service.actionHandler).startWorker();
        List<String> shown = new ArrayList<String>();
        TextView first = null;
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            AppsPanelTests.idle(20);
            for (LayoutItem item : service.panelItemsById.get(R.id.lay_app_recommand)) {
                TextView slot = (TextView) item.view;
                if (slot.getTag() instanceof AppInfo) {
                    shown.add(slot.getText().toString());
                    first = first == null ? slot : first;
                }
            }
        }
        // the store's apps for English, less the one installed here
        Collections.sort(shown);
        assertEquals("[Flash Light, Note Pad]", shown.toString());

        first.performClick();
        AppsPanelTests.idle(500);
        Dialog ask = ShadowDialog.getLatestDialog();
        AppInfo app = (AppInfo) first.getTag();
        assertEquals(service.getString(R.string.app_recommend_is_download) + app.getName() + "?",
                ((TextView) ask.findViewById(R.id.textview)).getText().toString());
        ask.findViewById(R.id.down_ok).performClick();
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            AppsPanelTests.idle(20);
            install = shadowOf(service.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(app.getName() + "_" + app.getFileName() + ".apk", apk.getName());
        InputStream served = new URL("http://res.appstore.example:8087/" + app.getDownloadPath()).openStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = served.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        served.close();
        assertArrayEquals(bytes.toByteArray(), Files.readAllBytes(apk.toPath()));
    }
}
