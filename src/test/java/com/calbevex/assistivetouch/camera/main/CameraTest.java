/*
 * Runs PanelScreenCameraActivity and FullScreenCameraActivity under Robolectric with a fake
 * device. There are two camera infos, one camcorder profile and a mounted temp folder as external
 * storage. DeviceCamera makes takePicture fire every callback at once and hands the JPEG callback
 * a real JPEG built in device(). The tests cover three cases: a picture saved to the MediaStore
 * and ImageManager's folder, the toast and missing autofocus without storage, and the hand-off to
 * the full-screen camera with the mini camera released.
 */
package com.calbevex.assistivetouch.camera.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.camera.utils.ImageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** The panel's own camera: the mini camera takes and saves a picture, and switches to full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.calbevex.easytouch.Application.class, shadows = CameraTest.DeviceCamera.class)
public class CameraTest {

    /** The device's part of a still capture: shutter, raw, postview and then the JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow itself; device() refills it before each
         * test.
         */
        static byte[] jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback postview, Camera.PictureCallback jpegCallback) {
            // Each callback is invoked without a null check, so the code under test must pass all
            // four callbacks.
            shutter.onShutter();
            // raw and postview get null data; only the JPEG callback gets bytes.
            raw.onPictureTaken(null, null);
            postview.onPictureTaken(null, null);
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    private static File storage;

    @Before
    public void device() throws Exception {
        // Created once and kept static, so every test in the class shares one storage root.
        if (storage == null) {
            storage = Files.createTempDirectory("camera-storage").toFile();
        }
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 faces back with orientation 90, and camera 1 faces front with 270; the mini
        // camera is expected to open id 1.
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(60, 0, 0, 0, 0, 0, 0, 0, 0, 0, 176, 144));
        // One storage root for all tests: ImageManager keeps the folder it saw first.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Mounted state plus the registered StatFs figures let the storage check pass; the
        // no-storage test overrides the state before setup.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A real JPEG, so the thumbnail can be decoded; the saved file is later compared with
        // these bytes exactly.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        DeviceCamera.jpeg = out.toByteArray();
    }

    /** The window's part: the preview surface is there. */
    private static void surfaceReady(android.view.SurfaceHolder.Callback activity, View preview) {
        // Gives the preview a non-null Surface, since no real window surface exists under
        // Robolectric.
        final Surface surface = new Surface(new SurfaceTexture(false));
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };
        // Calls surfaceChanged directly with the preview view's current size, standing in for the
        // window's own call.
        activity.surfaceChanged(holder, PixelFormat.OPAQUE, preview.getWidth(), preview.getHeight());
        // Runs main-thread work posted in reaction to the surface becoming ready.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void miniCameraTakesAndSavesAPicture() throws Exception {
        ActivityController<PanelScreenCameraActivity> mini =
                Robolectric.buildActivity(PanelScreenCameraActivity.class).setup();
        PanelScreenCameraActivity activity = mini.get();
        // Camera ids follow the addCameraInfo calls in device(), so 1 is the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId()); // the front camera
        surfaceReady(activity, activity.findViewById(R.id.panel_camera_preview));

        // Press on the preview focuses, the tap shoots once focus is done, then the frame arrives.
        View frame = activity.findViewById(R.id.panel_lay_frame_camera);
        frame.setPressed(true);
        frame.performClick();
        Camera camera = activity.controller.camera;
        // Reporting a successful focus is what lets the pending shot go ahead.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        // A 16-byte dummy frame is delivered to the preview callback.
        shadowOf(camera).invokePreviewCallback(new byte[16]);
        ShadowLooper.idleMainLooper();

        Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        // Exactly one image row, so the single tap saved one picture.
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        File picture = new File(saved.getString(0));
        // The file sits directly in ImageManager.IMAGE_DIRECTORY, under the shared storage root.
        assertEquals(ImageManager.IMAGE_DIRECTORY, picture.getParent());
        assertTrue(picture.getName().startsWith("IMG_"));
        assertArrayEquals(DeviceCamera.jpeg, Files.readAllBytes(picture.toPath()));
        ImageView thumbnail = activity.findViewById(R.id.panel_camera_review_thumbnail);
        assertNotNull(thumbnail.getDrawable());

        mini.pause().stop().destroy();
        // The camera is released only by the time destroy has run.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void withoutStorageTheCameraSaysSoAndDoesNotFocus() {
        // Set before setup, so the activity starts out seeing no storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ActivityController<PanelScreenCameraActivity> mini =
                Robolectric.buildActivity(PanelScreenCameraActivity.class).setup();
        PanelScreenCameraActivity activity = mini.get();
        surfaceReady(activity, activity.findViewById(R.id.panel_camera_preview));
        assertEquals("No storage found.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.panel_lay_frame_camera).setPressed(true);
        // With no storage, pressing the frame must not start autofocus.
        assertFalse(shadowOf(activity.controller.camera).hasRequestedAutoFocus());
        mini.pause().stop().destroy();
    }

    @Test
    public void expandSwitchesToTheFullScreenCamera() {
        ActivityController<PanelScreenCameraActivity> mini =
                Robolectric.buildActivity(PanelScreenCameraActivity.class).setup();
        Camera miniCamera = mini.get().controller.camera;
        mini.get().findViewById(R.id.panel_camera_expand).performClick();
        // Expand finishes the mini camera; its camera is checked only after the full lifecycle
        // teardown.
        assertTrue(mini.get().isFinishing());
        mini.pause().stop().destroy();
        assertTrue(shadowOf(miniCamera).isReleased());

        // Robolectric records the start instead of launching it, so the test builds the
        // full-screen activity from that intent itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenCameraActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FullScreenCameraActivity> full =
                Robolectric.buildActivity(FullScreenCameraActivity.class, next).setup();
        Camera camera = full.get().controller.camera;
        // The full-screen activity opens its own camera, which is live and previewing after setup.
        assertFalse(shadowOf(camera).isReleased());
        assertTrue(shadowOf(camera).isPreviewing());
        full.pause().stop().destroy();
    }

}
