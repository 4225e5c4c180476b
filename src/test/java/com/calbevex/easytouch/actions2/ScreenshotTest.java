/*
 * Tests the screenshot action on the path without root. The first test follows the panel tap
 * through the blank activity's capture request to a granted projection. It checks that the
 * projection starts and that the button returns after the reported failure. The second test skips
 * the capture: it broadcasts a success with a saved PNG and checks the toast, the notification and
 * the media-store insert.
 */
package com.calbevex.easytouch.actions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.compat.Compatibility;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.IInterface;
import android.view.View;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.ScreenCapture2;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ScreenShotBlankActivity;
import com.calbevex.easytouch.ServiceTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The screenshot without root: screen capture through MediaProjection, then its preview and notification. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {

    /** The grant the system's capture dialog gives: a projection whose calls are recorded. */
    private static Intent grant(List<String> calls) throws Exception {
        // IMediaProjection is a hidden interface, so it is loaded by name and implemented with a
        // proxy. Every call is logged by method name and answered with true for boolean returns, 0
        // for int returns and null otherwise.
        Class<?> type = Class.forName("android.media.projection.IMediaProjection");
        Object projection = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? (Object) 0 : null;
        });
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface on this binder return the proxy, so code in
        // the same process gets it back without IPC.
        binder.attachInterface((IInterface) projection, type.getName());
        Intent data = new Intent();
        data.putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
        return data;
    }

    @Test
    public void grantedCaptureRunsAndReportsBack() throws Exception {
        // the capture keeps one instance a process; each test's app is a new process
        ReflectionHelpers.setStaticField(ScreenCapture2.class, "instance", null);
        ReflectionHelpers.setStaticField(ScreenCapture2.class, "projectionManager", null);
        Panel panel = new Panel(17);
        panel.tapItem();
        // The float button hides as soon as the action runs; the end of the test checks it is
        // visible again.
        assertEquals(View.GONE, panel.service.getFloatButton().getVisibility());

        Intent blank = Panel.nextStarted();
        ScreenShotBlankActivity activity = Robolectric.buildActivity(ScreenShotBlankActivity.class, blank).setup().get();
        // The blank activity asks for capture with startActivityForResult during setup. Answering
        // that same intent is what delivers the grant.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<String> calls = new ArrayList<>();
        // the app targets API 22, where a projection needs no callback; Robolectric ignores the target
        Compatibility.setBehaviorChangeDelegate(new Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long change) {
                // Every change stays enabled except this one id, so only the behaviour named above
                // is turned off.
                return change != 269849258L;
            }
        });
        try {
            shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, grant(calls));
        } finally {
            // The delegate is cleared in finally, so it cannot carry into later tests even if
            // receiveResult throws.
            Compatibility.clearBehaviorChangeDelegate();
        }
        assertTrue(activity.isFinishing());
        assertTrue(calls.contains("start"));
        ServiceTests.idle(1500);

        // Robolectric's virtual display draws no frame, so the capture reports a failure
        assertEquals(ServiceTests.app().getString(R.string.toast_error_screenshot), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.service.getFloatButton().getVisibility());
    }

    @Test
    public void savedScreenshotShowsPreviewAndNotification() throws Exception {
        ServiceTests.freshProcess();
        EasyTouchService service = ServiceTests.startService().get();
        File png = new File(service.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the media store as a plain recorder: Robolectric's refuses the _data column that a target 22 app may write
        ShadowContentResolver.registerProviderInternal("media", null);

        // The broadcast carries what a finished capture reports: code true for success and the
        // path of the saved image.
        service.sendBroadcast(new Intent(EasyTouchService.ACTION_SCREEN_SHOT_NO_ROOT).putExtra("code", true).putExtra("path", png.getPath()));
        ServiceTests.idle(2000);

        // the preview played and closed with where the image is
        assertEquals(service.getString(R.string.save_dir) + ": " + png.getPath(), ShadowToast.getTextOfLatestToast());
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(823);
        assertEquals(png.getPath(), shadowOf(notification).getContentText().toString());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(service.getContentResolver()).getInsertStatements();
        // The insert can land after the looper idles, so the test polls up to 100 times at 20 ms,
        // about 2 s. It stops at the first recorded insert.
        for (int i = 0; i < 100 && inserts.isEmpty(); i++) {
            Thread.sleep(20);
        }
        ContentValues media = inserts.get(0).getContentValues();
        assertEquals(png.getPath(), media.getAsString("_data"));
    }
}
