/*
 * Static helpers with no shared state for camera screens and task checks. getDisplayRotation turns
 * the display rotation into degrees, and setCameraDisplayOrientation combines that value with the
 * camera sensor angle to orient the preview. The other helpers rotate bitmaps about their center,
 * close streams without throwing, and look through the running tasks for an activity class name.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.Closeable;
import java.util.List;

public final class ActivityUtils {
    /**
     * Maps the default display's rotation index 0 to 3 onto 0, 90, 180 or 270 degrees, and any
     * other value onto 0; below API 8 the older getOrientation call supplies the same index.
     */
    public static int getDisplayRotation(Context context) {
        Display display = ((WindowManager) context.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        int rotation = Build.VERSION.SDK_INT >= 8 ? display.getRotation() : display.getOrientation();
        int result = 0;
        switch (rotation) {
            case 0:
                result = 0;
                break;
            case 1:
                result = 90;
                break;
            case 2:
                result = 180;
                break;
            case 3:
                result = 270;
                break;
            default:
                result = 0;
        }
        return result;
    }

    /**
     * Returns a copy rotated about its center, so 90 degrees turns 400x300 into 300x400. When a
     * new bitmap is produced the input is recycled, so callers must keep only the returned one. A
     * degree of 0, a null bitmap or running out of memory returns the input untouched.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (degree != 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.setRotate(degree, (float) bitmap.getWidth() / 2,
                    (float) bitmap.getHeight() / 2);
            try {
                final Bitmap _return = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                if (bitmap != _return) {
                    bitmap.recycle();
                    bitmap = _return;
                }
            } catch (OutOfMemoryError _ex) {
                /*
				 * We have no memory to rotate. Return the original bitmap.
				 */
            }
        }
        return bitmap;
    }

    /**
     * Rotates the camera preview to match the current display rotation,
     * mirroring the result for the front-facing camera.
     */
    public static void setCameraDisplayOrientation(Context activity, int cameraId, Camera camera) {
        if (null == camera) return;
        android.hardware.Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation(activity);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: add the two angles, then negate modulo 360 to undo the mirroring, e.g.
            // sensor 270 with display 0 gives 270 and then 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Back camera: sensor angle minus display angle, kept non-negative by adding 360, e.g.
            // sensor 90 with display 90 gives 0.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Accepts null and swallows every Throwable, errors included, so it can sit in finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Throwable t) {
            // keep quiet.
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new AssertionError();
    }

    public static boolean isActivityRunning(Context context, String activityName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Compares only each task's top activity with the full class name, across at most 100
        // tasks; the first match ends the scan.
        List<RunningTaskInfo> taskList = am.getRunningTasks(100);
        int size = taskList.size();
        for (int i = 0; i < size; i++) {
            ComponentName cn = taskList.get(i).topActivity;
            if (activityName.equals(cn.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static boolean isTopActivity(Context context, String activityName) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first entry, the most recent task, is compared; an empty list gives false.
        List<RunningTaskInfo> taskList = am.getRunningTasks(10);
        if (taskList.size() == 0)
            return false;
        return activityName.equals(taskList.get(0).topActivity.getClassName());
    }

}
