/*
 * Robolectric tests of the theme shop. They cover listing the server's themes by tab and page,
 * downloading a theme from its preview, applying it to the floating button and hidden panel, and
 * reporting failed downloads. The @Before method gives each test a fresh process with mounted
 * external storage that has free space registered, and points the theme folder there. Network and
 * download work run on the app's own threads, so tests call settle(), which alternates real sleeps
 * with main-looper time. Robolectric only records started services, so tests build DownloadService
 * from the recorded intent and call startCommand themselves.
 */
package com.calbevex.easytouch.ui350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.ZipExtractor;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ThemeShopFragment;
import com.calbevex.common.download.DownloadService;
import com.calbevex.common.download.storage.PrefsStore;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ServiceTests;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.ServerRule;

/** The theme shop lists the server's themes; a theme goes from the shop to the floating button. */
@RunWith(RobolectricTestRunner.class)
public class ThemeShopTest {
    /**
     * One server runs for all tests in the class.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** A fresh process with a mounted SD card that has room for themes. */
    @Before
    public void fresh() throws Exception {
        ServiceTests.freshProcess();
        // Mounted external storage, with 1000 blocks counted as total, free and available, so any
        // free-space check the app makes passes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // A static field, so it is set again before every test and points into the registered
        // storage directory.
        ThemeManager.themeDir = Environment.getExternalStorageDirectory() + "/easytouch_theme/";
        // A static flag, set before each test so it does not depend on what an earlier test left.
        AppCache.showHints = true;
    }

    /** Lets the app's threads and the main looper run. */
    static void settle() throws InterruptedException {
        // With a condition that never holds, this runs the minimum 30 rounds, about 3 s.
        settle(() -> false);
    }

    /** As settle(), until done says so (15 s at most). */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // The first 30 rounds run whatever done says; after that, the loop goes on only while done
        // is false, up to 150 rounds. Each round sleeps 100 ms of real time and advances the
        // looper clock by 100 ms, so it lasts from 3 s to 15 s. If done turns true at round 10,
        // the loop still runs to round 30.
        for (int i = 0; i < 30 || i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Puts a shop theme into the theme folder as a finished download leaves it. */
    static void install(String packageName) throws Exception {
        // The zip sits in the theme folder under the package name, as a finished download leaves
        // it.
        File zip = new File(ThemeManager.getThemeDir(), packageName + ".zip");
        try (InputStream in = new URL("http://themes.example:8080/theme/zip/" + packageName + ".zip").openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Extracting into the same folder puts the unpacked theme next to its zip.
        ZipExtractor.extractZip(zip, ThemeManager.getThemeDir());
    }

    static RecyclerView list(ThemeShopActivity shop, int tab) {
        // Takes the fragment at the tab's index, relying on the fragment manager listing the pages
        // in tab order.
        ThemeShopFragment page = (ThemeShopFragment) shop.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.lv_theme);
        // A RecyclerView has no child views until it is measured and laid out. The tall 4000 px
        // height lets enough rows bind for getChildAt to reach them.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int centre(BitmapDrawable drawable) {
        // Reads the ARGB pixel at the bitmap's centre, away from edges that scaling or rounding
        // could change.
        return drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2);
    }

    @Test
    public void shopListsTheServersThemesByTabAndPage() throws Exception {
        // the main screen's shop row shows the new-theme badge until the shop is opened
        ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        settle();
        // The badge is visible before the shop has ever been opened.
        assertEquals(View.VISIBLE, main.badgeView.getVisibility());
        main.findViewById(R.id.rl_activity_themeshop_title).performClick();
        // The new-theme flag is already cleared by the click, before the shop activity is even
        // built.
        assertFalse(ThemeManager.isNewThemeExists(main));
        Intent open = shadowOf(main.getApplication()).getNextStartedActivity();
        ThemeShopActivity shop = Robolectric.buildActivity(ThemeShopActivity.class, open).setup().get();
        settle();
        // the server's tabs keep their titles
        assertEquals("Sports", ((TabLayout) shop.findViewById(R.id.tab_layout)).getTabAt(3).getText().toString());
        RecyclerView list = list(shop, 0);
        View first = list.getChildAt(0);
        assertEquals("Deep Blue", text(first, R.id.tv_name));
        assertEquals("Football", text(list.getChildAt(2), R.id.tv_name));
        assertTrue(((ImageView) first.findViewById(R.id.iv_cover)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) first.findViewById(R.id.iv_superscript)).getDrawable() instanceof BitmapDrawable);
        // The first row has a bitmap superscript while the third has none and is INVISIBLE, which
        // keeps its space in the layout.
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.iv_superscript).getVisibility());

        // the next page, after the lightest theme shown; Panda is not for this language
        ((ThemeShopFragment) shop.getSupportFragmentManager().getFragments().get(0)).onLoadMore();
        // The next page is loaded on a worker thread and appended, so settle lets it arrive.
        settle();
        // list() lays the view out again, so the appended rows exist as children.
        assertEquals("Snow", text(list(shop, 0).getChildAt(3), R.id.tv_name));

        shop.viewPager.setCurrentItem(3);
        settle();
        list = list(shop, 3);
        // The tab holds one theme and a footer row, and the adapter counts both.
        assertEquals(1 + 1, list.getAdapter().getItemCount()); // and the footer
        assertEquals("Football", text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void previewedThemeIsDownloadedAndDrivesTheButtonAndPanel() throws Exception {
        EasyTouchService service = ServiceTests.startService().get();
        ThemeShopActivity shop = Robolectric.buildActivity(ThemeShopActivity.class).setup().get();
        settle();
        // Clicking the first row starts the preview; its intent is recorded and used to build the
        // preview activity.
        list(shop, 0).getChildAt(0).performClick();
        Intent preview = shadowOf(shop.getApplication()).getNextStartedActivity();
        ThemePreviewActivity page = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        page.downloadButton.performClick();
        Intent download = shadowOf(shop.getApplication()).getNextStartedService();
        // Starts the service with flags 0 and startId 1, from the intent the preview's download
        // click recorded.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        String installed = page.getString(R.string.activity_theme_market_status_Installed);
        // Waits only until the preview button reads the installed status, not the full 15 s.
        settle(() -> installed.equals(page.downloadButton.getText()));
        assertEquals(installed, page.downloadButton.getText());
        // The shop row for the same theme shows the installed status too.
        assertEquals(page.getString(R.string.activity_theme_market_status_Installed), text(list(shop, 0).getChildAt(0), R.id.btn_txt));

        // A second click, on a theme that is now installed, applies it as the current theme.
        page.downloadButton.performClick();
        settle(() -> "com.calbevex.assistivetouch.theme.blue".equals(ThemeManager.getCurrentThemePackage(page)));
        assertEquals("com.calbevex.assistivetouch.theme.blue", ThemeManager.getCurrentThemePackage(page));
        // An exact ARGB match on the centre of the button's current state drawable.
        assertEquals(0xff1565c0, centre((BitmapDrawable) service.getFloatButton().getButton().getBackground().getCurrent()));
        // The mask keeps the top four bits of each RGB channel and drops alpha, so small
        // differences from scaling pass. For example, 0xff1a63c5 & 0xf0f0f0 gives 0x1060c0.
        assertEquals(0x1060c0, centre((BitmapDrawable) service.hiddenPanelView.getBackground()) & 0xf0f0f0);
    }

    @Test
    public void aThemeTheServerLacksIsReportedAndCanBeTriedAgain() throws Exception {
        // "gone" names a theme whose zip the server does not hold, so the download fails.
        ThemePreviewActivity page = previewOfAFreeTheme("gone", "Gone");
        page.downloadButton.performClick();
        Intent download = shadowOf(page.getApplication()).getNextStartedService();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        settle();
        assertReportedAsFailed(page, "Gone");
    }

    @Test
    public void aDownloadThatDoesNotUnzipIsReportedToo() throws Exception {
        ThemePreviewActivity page = previewOfAFreeTheme("broken", "Broken");
        page.downloadButton.performClick();
        Intent download = shadowOf(page.getApplication()).getNextStartedService();
        // an earlier run left the whole download, which is cut short inside its one entry
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("theme.xml"));
            out.write(new byte[4096]);
        }
        // The package name and base path come from the intent the preview recorded, so the file
        // lands where the service will look.
        String packageName = download.getStringExtra("packagename");
        File zip = new File(DownloadService.getZipPath(download.getStringExtra("base_path"), packageName, 1));
        zip.getParentFile().mkdirs();
        // Keeps only 45 bytes: the 30-byte local header, plus the 9-byte name "theme.xml", plus 6
        // bytes of compressed data, with no central directory, so extraction cannot finish.
        Files.write(zip.toPath(), Arrays.copyOf(bytes.toByteArray(), 45));
        // Records the file's length under the versioned download name, so the stored progress
        // matches the partial file on disk.
        PrefsStore.getInstance(page).put(DownloadService.getVersionedName(packageName, 1), zip.length());
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        settle();
        assertReportedAsFailed(page, "Broken");
    }

    /** The preview of a free shop theme, version 1, whose zip the server's theme folder would hold as id.zip. */
    private static ThemePreviewActivity previewOfAFreeTheme(String id, String name) {
        // Only the package suffix, the display name and the zip link vary per test; version 1 and
        // the other fields are fixed.
        ThemeInfo theme = new ThemeInfo(9, "com.calbevex.assistivetouch.theme." + id, 1, name, "", "", "http://themes.example:8080/theme/zip/" + id + ".zip",
                "", 1, 1, 0, 0, "", "", "http://themes.example:8080/theme/", "0", "", "", "", "", "");
        theme.status = 1; // free, as the shop found it
        return Robolectric.buildActivity(ThemePreviewActivity.class, new Intent().putExtra("themeBean", theme)).setup().get();
    }

    /** The preview offers the download again, and the notification names the theme that failed. */
    private static void assertReportedAsFailed(ThemePreviewActivity page, String name) {
        // After a failure, the button goes back to the bought status text, which offers the
        // download again.
        assertEquals(page.getString(R.string.activity_theme_market_status_bought), page.downloadButton.getText());
        NotificationManager notifications = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first posted notification, so the failure notification must be the first one
        // this test posts.
        assertEquals(page.getString(R.string.notification_theme_download_error_text, name),
                shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
