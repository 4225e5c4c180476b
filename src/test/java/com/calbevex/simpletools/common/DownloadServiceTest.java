/*
 * Robolectric tests of DownloadService with the stub server. The download helper starts the
 * service with a task, polls until the service has stopped itself, then runs the main looper so
 * the posted work is handled. One test expects a saved APK with no temporary file left, an
 * ACTION_VIEW intent for its file URI and no active tasks. The other gives a URL that the server
 * lacks and expects no file and a broadcast that carries the task back.
 */
package com.calbevex.simpletools.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calbevex.simpletools.common.download.DownloadTask;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import stubserver.ServerRule;

/** DownloadService fetches a task's file from the server, then installs it or calls back. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * The APK's URL on the host that the server answers for.
     */
    private static final String APK = "http://update.example/androidup/EasyTouch_key/any/EasyTouch.apk";

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void apkIsSavedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = app.getCacheDir() + "/apks/";
        DownloadService service = download(new DownloadTask(APK, dir, "update.apk", "Update", 1, null, true));

        File apk = new File(dir, "update.apk");
        assertTrue(apk.length() > 0);
        // No file named update.apk.tmp may be left beside the saved APK.
        assertFalse(new File(dir, "update.apk.tmp").exists());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + apk.getPath(), install.getDataString());
        // The task is removed from activeTasks once it is done.
        assertTrue(service.activeTasks.isEmpty());
    }

    @Test
    public void aMissingFileCallsBackAsFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = app.getCacheDir() + "/apks/";
        // The ".gone" suffix makes a URL that the server has no file for.
        download(new DownloadTask(APK + ".gone", dir, "gone.apk", "Gone", 2, "test.DOWNLOAD_DONE", false));

        assertFalse(new File(dir, "gone.apk").exists());
        Intent callback = null;
        // Every broadcast is scanned, and the last one with the callback action is kept.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("test.DOWNLOAD_DONE".equals(sent.getAction())) {
                callback = sent;
            }
        }
        // The callback carries the task itself under "download_task", so its title can be checked.
        assertEquals("Gone", ((DownloadTask) callback.getSerializableExtra("download_task")).getTitle());
    }

    /** Starts the service with the task and waits until its thread has finished and the broadcast is handled. */
    private static DownloadService download(DownloadTask task) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class).putExtra("download_task", task);
        // Starts the service with flags 0 and start id 1.
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        // The download runs on its own thread, so this polls at most 200 times, 50 ms apart (10
        // s), for stopSelf. If the service never stops, the test goes on and the assertions fail.
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        // Runs the main-thread work the service's thread posted, such as delivering the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }
}
