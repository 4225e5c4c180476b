package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.camera.main.CameraTest;
import com.calbevex.assistivetouch.camera.main.FullScreenCameraActivity;
import com.calbevex.assistivetouch.camera.main.PanelScreenCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The panel's camera group: the selfie item opens the app's own camera, the others the system's camera and gallery. */
@RunWith(RobolectricTestRunner.class)
public class CameraGroupTest {

    @Test
    public void cameraItemsOpenTheirCameras() throws Exception {
        new CameraTest().device(); // a back and a front camera, and storage
        // The album item opens this package, so it must be installed before the service starts.
        AppsPanelTests.install("com.android.gallery3d", "Gallery");
        EasyTouchService service = AppsPanelTests.startService();

        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, tap(service, R.id.btn_camera_photograph).getAction());
        assertEquals(MediaStore.INTENT_ACTION_VIDEO_CAMERA, tap(service, R.id.btn_camera_video).getAction());
        assertEquals("com.android.gallery3d", tap(service, R.id.btn_camera_album).getComponent().getPackageName());

        // the mini camera first; once it was expanded, the item opens the full-screen camera
        Intent mini = tap(service, R.id.btn_camera_selfie);
        assertEquals(PanelScreenCameraActivity.class.getName(), mini.getComponent().getClassName());
        // The mini camera is built from the intent the selfie item sent. Its expand button is what
        // switches later taps to the full-screen camera.
        Robolectric.buildActivity(PanelScreenCameraActivity.class, mini).setup().get()
                .findViewById(R.id.panel_camera_expand).performClick();
        ServiceTests.idle(100);
        Intent full = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenCameraActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(FullScreenCameraActivity.class.getName(), tap(service, R.id.btn_camera_selfie).getComponent().getClassName());
    }

    /** Opens the camera group from the panel, taps one of its items and gives what that started. */
    private static Intent tap(EasyTouchService service, int button) {
        // Each call reopens the panel and the group, so a tap does not depend on where the
        // previous tap left the panel.
        service.showPanel(R.id.lay_main_custom);
        ServiceTests.idle(1000);
        service.switchPanel(R.id.lay_main_custom, R.id.lay_camera_group, false);
        ServiceTests.idle(1000);
        service.mainPanelView.findViewById(button).performClick();
        ServiceTests.idle(1000);
        // getNextStartedActivity takes the intent off the queue, so each call sees only what its
        // own tap started. It returns null if the tap started nothing.
        return shadowOf(service.getApplication()).getNextStartedActivity();
    }
}
