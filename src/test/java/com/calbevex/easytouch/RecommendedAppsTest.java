package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.AppInfo;
import com.calbevex.assistivetouch.bean.AppShortcut;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.ClassRule;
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

import stubserver.ServerRule;

/**
 * Recommended apps: the store's switch puts the recommend entry in the favourites, the store's apps fill the recommend
 * page, and one is downloaded, handed to the installer and reported.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {

    /**
     * A stub server for the whole class; read and count fetch the store's files and counts from
     * it.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void storeAppsShowAndOneIsDownloadedForInstall() throws Exception {
        // Installed here, so the store's list has one app to leave out.
        AppsPanelTests.install("com.example.weather", "Weather");
        EasyTouchService service = AppsPanelTests.startService();
        // the favourites page asks the store whether to recommend; its first slot then opens the recommend page
        service.showPanel(R.id.lay_favor);
        View recommend = null;
        // The store is asked on another thread, so each round sleeps for that thread and idles the
        // looper for the reply, for up to 200 × 20 ms = 4 s.
        for (int i = 0; i < 200 && recommend == null; i++) {
            Thread.sleep(20);
            ServiceTests.idle(20);
            recommend = recommendEntry(service);
        }
        recommend.performClick();
        ServiceTests.idle(1000);

        List<String> shown = new ArrayList<String>();
        TextView first = null;
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            ServiceTests.idle(20);
            for (LayoutItem item : service.panelItemsById.get(R.id.lay_app_recommand)) {
                TextView slot = (TextView) item.view;
                // Only slots tagged with an AppInfo show store apps.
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
        ServiceTests.idle(500);
        Dialog ask = ShadowDialog.getLatestDialog();
        AppInfo app = (AppInfo) first.getTag();
        // The question is the string followed directly by the app's name and "?".
        assertEquals(service.getString(R.string.app_recommend_is_download) + app.getName() + "?",
                ((TextView) ask.findViewById(R.id.textview)).getText().toString());
        ask.findViewById(R.id.down_ok).performClick();
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            ServiceTests.idle(20);
            // The installer is started only once the download has finished on its thread.
            install = shadowOf(service.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file is named name_fileName.apk, from the AppInfo's fields.
        assertEquals(app.getName() + "_" + app.getFileName() + ".apk", apk.getName());
        // Byte for byte the file the resource host serves at the app's download path.
        assertArrayEquals(read("http://res.appstore.example:8087/" + app.getDownloadPath()), Files.readAllBytes(apk.toPath()));
        // the click and the download were reported (each on a thread of its own): this count is the second of each
        Thread.sleep(500);
        assertEquals("2", count("click", app.getAppId()));
        assertEquals("2", count("cdownload", app.getAppId()));
    }

    @Test
    public void theRecommendEntryShowsWhileTheStoredSwitchIsOn() throws Exception {
        EasyTouchService service = AppsPanelTests.startService();
        // asked within the hour: not asked again
        PrefHelper.putBoolean("isRecommendButtonVisiable", true);
        // Stamped now, so the hour has not passed and the stored switch is used as it stands.
        PrefHelper.putLong("lastGetRecomendVisiableTime", System.currentTimeMillis());
        service.showPanel(R.id.lay_favor);
        ServiceTests.idle(1000);
        assertNotNull(recommendEntry(service));
    }

    /** The favourites slot that shows the recommend entry, if one does. */
    private static View recommendEntry(EasyTouchService service) {
        for (LayoutItem item : service.panelItemsById.get(R.id.lay_favor)) {
            if (item.view.getTag() instanceof AppShortcut && "appRecommend".equals(((AppShortcut) item.view.getTag()).packageName)) {
                return item.view;
            }
        }
        return null;
    }

    /** Counts one more click or download of the app at the store and gives the store's count. */
    private static String count(String what, int appId) throws Exception {
        String answer = new String(read("http://api.appstore.example:7979/appstore/app/" + what + "/addition?appid=" + appId), "UTF-8");
        return String.valueOf(new org.json.JSONObject(answer).getInt("returnObj"));
    }

    private static byte[] read(String url) throws Exception {
        InputStream served = new URL(url).openStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the stream reports its end with -1.
        for (int n; (n = served.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        served.close();
        return bytes.toByteArray();
    }
}
