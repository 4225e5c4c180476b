/*
 * Captures the screen without root through MediaProjection. A single shared instance sizes an
 * ImageReader to the default display, and startProjection mirrors the display into that reader's
 * surface. One second later CaptureBroadcastTask pulls the newest frame, saves it as a PNG and
 * broadcasts the outcome. startCaptureDelayed instead opens ScreenShotBlankActivity after 300 ms.
 * The static resultCode and resultData must hold a granted projection result before
 * startProjection runs; stopProjection and releaseVirtualDisplay tear the session down and
 * tolerate repeated calls.
 */
package com.calbevex.assistivetouch.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

@TargetApi(21)
public class ScreenCapture2 {
    private static ScreenCapture2 instance;
    private static final String TAG = ScreenCapture2.class.getSimpleName();
    public static int resultCode = 0;
    public static Intent resultData = null;
    /**
     * Static, so it is shared by every instance; the constructor overwrites it and startProjection
     * fetches it again if it is null.
     */
    public static MediaProjectionManager projectionManager = null;
    private File screenshotDir = null;
    /**
     * Path of the last file captureScreen named; package-private so CaptureBroadcastTask can put
     * it in its broadcast. Stays null until a capture gets an image.
     */
    String screenshotPath = null;
    private MediaProjection mediaProjection = null;
    private VirtualDisplay virtualDisplay = null;
    private WindowManager windowManager = null;
    private int windowWidth = 0;
    private int windowHeight = 0;
    private ImageReader imageReader = null;
    private DisplayMetrics displayMetrics = null;
    private int screenDensity = 0;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that first
     * creates the instance; that thread needs a Looper.
     */
    public Handler handler = new Handler();
    Context context;

    /**
     * Reads the display size and density once. The ImageReader holds at most two RGBA_8888 frames
     * of that size, and none of these values are read again later.
     */
    @TargetApi(21)
    private ScreenCapture2(Context context) {
        this.context = context;
        projectionManager = (MediaProjectionManager) this.context.getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        this.windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.windowWidth = this.windowManager.getDefaultDisplay().getWidth();
        this.windowHeight = this.windowManager.getDefaultDisplay().getHeight();
        this.displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        this.screenDensity = this.displayMetrics.densityDpi;
        this.imageReader = ImageReader.newInstance(this.windowWidth, this.windowHeight, PixelFormat.RGBA_8888, 2);
        String tag = TAG;
    }

    /**
     * Returns null below API 21, so callers must check. The instance keeps the Context of the
     * first call, and later arguments are ignored.
     */
    @TargetApi(21)
    public static ScreenCapture2 getInstance(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        if (instance == null) {
            instance = new ScreenCapture2(context);
        }
        return instance;
    }

    /**
     * Returns true only when a frame was found and the PNG was written, flushed and closed. Every
     * other outcome returns false, including when no frame has arrived yet.
     */
    @TargetApi(21)
    final boolean captureScreen() {
        Date date;
        String dateFilePath;
        Image image;
        Image.Plane[] planes;
        ByteBuffer buffer;
        Bitmap pixelsFromBuffer = null;
        FileOutputStream fileOutputStream = null;
        boolean result = false;
        String tag = TAG;
        if (this.imageReader == null) {
            this.imageReader = ImageReader.newInstance(this.windowWidth, this.windowHeight, 4, 2);
        }
        // Prefers the newest queued frame and drops older ones; acquireNextImage is a second
        // attempt that also yields null when nothing is queued.
        image = this.imageReader.acquireLatestImage();
        if (image == null) {
            image = this.imageReader.acquireNextImage();
        }
        if (image == null) {
            String tag2 = TAG;
        } else {
            date = new Date();
            // Names the file by the current second, so two captures in the same second share a
            // path and the later write replaces the earlier file.
            dateFilePath = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(date);
            StringBuilder append = new StringBuilder();
            DeviceSettings.getInstance();
            this.screenshotDir = new File(DeviceSettings.getScreenshotSavePath(this.context.getApplicationContext()));
            if (!this.screenshotDir.exists()) {
                this.screenshotDir.mkdirs();
            }
            this.screenshotPath = append.append(this.screenshotDir.getAbsolutePath()).append("/").append(dateFilePath).append(".png").toString();
            int width = image.getWidth();
            int height = image.getHeight();
            planes = image.getPlanes();
            buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            // Buffer rows can be padded past the visible width, so the bitmap is made wide enough
            // to take whole rows. With width 1080, pixelStride 4 and rowStride 4352, (4352 - 4320)
            // / 4 = 8 padding pixels, so the bitmap is 1088 wide; the next line crops it back to
            // 1080.
            Bitmap createBitmap = Bitmap.createBitmap(((planes[0].getRowStride() - (pixelStride * width)) / pixelStride) + width, height, Bitmap.Config.ARGB_8888);
            createBitmap.copyPixelsFromBuffer(buffer);
            pixelsFromBuffer = Bitmap.createBitmap(createBitmap, 0, 0, width, height);
            image.close();
            if (pixelsFromBuffer != null) {
                try {
                    File file = new File(this.screenshotPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    pixelsFromBuffer.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Asks the media scanner to index the new file so it appears in galleries.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    this.context.sendBroadcast(intent);
                    result = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException writeException) {
                    writeException.printStackTrace();
                } finally {
                    // Runs whether or not the write succeeded, closing the stream, recycling the
                    // bitmap and closing the frame.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    if (pixelsFromBuffer != null) {
                        pixelsFromBuffer.recycle();
                    }
                    if (image != null) {
                        image.close();
                    }
                }
            }
        }
        return result;
    }

    @TargetApi(21)
    public final void startCaptureDelayed() {
        String tag = TAG;
        this.handler.postDelayed(new BlankActivityLauncher(this), 300);
    }

    @TargetApi(21)
    public final void startProjection() {
        String tag = TAG;
        if (projectionManager == null) {
            projectionManager = (MediaProjectionManager) this.context.getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        this.mediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
        String tag2 = TAG;
        // Renders the display into the ImageReader's surface at the size and density read in the
        // constructor.
        this.virtualDisplay = this.mediaProjection.createVirtualDisplay("screen-mirror", this.windowWidth, this.windowHeight, this.screenDensity, 16, this.imageReader.getSurface(), null, null);
        // Waits one second so frames reach the reader before the capture runs.
        this.handler.postDelayed(new CaptureBroadcastTask(this), 1000);
    }

    @TargetApi(21)
    public final void stopProjection() {
        // Nulls the field after stopping, so a second call does nothing.
        if (this.mediaProjection != null) {
            this.mediaProjection.stop();
            this.mediaProjection = null;
        }
        String tag = TAG;
    }

    @TargetApi(21)
    public final void releaseVirtualDisplay() {
        if (this.virtualDisplay != null) {
            this.virtualDisplay.release();
            this.virtualDisplay = null;
            String tag = TAG;
        }
    }
}
