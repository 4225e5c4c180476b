/*
 * Bitmap helpers for rounding corners, turning drawables into bitmaps, decoding image files with
 * downsampling and EXIF rotation, recompressing toward a size limit, and rotating an image file in
 * place. decodeSampled chains these: a bounds-only decode picks the sample size, compressToSize
 * re-encodes, then the EXIF angle is applied. compressToSize recycles its input once the
 * re-encoded copy decodes, so the bitmap passed in must not be used afterwards.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.calbevex.assistivetouch.theme.ThemeManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * The corner radius comes from the current theme. If anything fails, the input bitmap is
     * returned unchanged. The input is not recycled, so on success the caller owns both bitmaps.
     */
    public static Bitmap roundCorners(Context context, Bitmap bitmap) {
        bitmap = applyCornerRadius(context, bitmap);
        return bitmap;
    }

    /**
     * Recompresses JPEG until the encoded size fits maxSizeInKb or quality reaches zero, then
     * decodes the result; a limit of zero or less skips the loop.
     */
    private static Bitmap compressToSize(Bitmap bitmap, float maxSizeInKb, boolean isJPEG) {
        if (bitmap == null) {
            return null;
        }

        int quality = 100;
        int bytes;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and skips the loop below, so for PNG this single pass at quality 100 is
        // the result.
        bitmap.compress(isJPEG ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, baos);
        // Size is checked in whole kilobytes by integer division, so 1500 bytes counts as 1 KB and
        // passes a 1.2 KB limit.
        while (maxSizeInKb > 0f && isJPEG && quality >= 0
                && (bytes = baos.toByteArray().length) / 1024 > maxSizeInKb) {
            baos.reset();
            bitmap.compress(isJPEG ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, baos);
            // Quality drops by 10 each pass after compressing, so the first loop pass repeats
            // quality 100.
            quality -= 10;
        }
        // Decoding the encoded bytes gives the bitmap that is returned; if decoding fails, the
        // original bitmap is returned untouched.
        Bitmap bp = BitmapFactory.decodeStream(new ByteArrayInputStream(baos
                .toByteArray()), null, null);
        if (bp != null) {
            recycle(bitmap);
            bitmap = bp;
        }
        return bitmap;
    }

    private static Bitmap applyCornerRadius(Context context, Bitmap bitmap) {
        try {
            ThemeManager tm = ThemeManager.getInstance();
            int cornerRadius = tm.readCornerRadius(context, "values", "integers.xml", "mainpanle_app_corner");
            String tag = cornerRadius + "";
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();

            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final Rect rect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect2);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff000000);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

            // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was painted, so
            // the corners outside it stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect2, rect, paint);

            bitmap = output;
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Uses the same masking as applyCornerRadius, but with a caller-given radius. The mask colour
     * matters only for its full alpha. A radius of 0 yields a plain copy, and the input bitmap is
     * left alive.
     */
    public static Bitmap roundCornersWithRadius(Bitmap bitmap, int cornerRadius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap rather than a new one, so recycling the
        // result also affects the drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Any other drawable (an adaptive icon, say) is drawn into a bitmap of its own size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes an image downsampled to roughly maxWidth, recompresses it toward maxByteK kilobytes
     * and applies the EXIF rotation. data is read only when path yields no bounds; that fallback
     * decodes at one eighth size and skips rotation.
     */
    public static Bitmap decodeSampled(InputStream data, String path, float maxWidth,
                                       float maxByteK, boolean isJPEG) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = new byte[100 * 1024];
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        // A width of 0 means the bounds pass could not read path as an image.
        if (options.outWidth == 0) {
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeStream(data, null, options);
            return compressToSize(bitmap, maxByteK, isJPEG);

        } else {

            maxWidth = maxWidth > 0 ? maxWidth : 0;

            // The sample size is the width ratio truncated: 4000 px wide with maxWidth 1080 gives
            // 3, which the decoder rounds down to a power of two, 2. Images no wider than maxWidth
            // decode at full size.
            int simpleSize = options.outWidth > (int) maxWidth ? (int) (options.outWidth / maxWidth) : 1;
            options.inSampleSize = simpleSize > 0 ? simpleSize : 1;

            int angle = readRotationAngle(path);

            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            bitmap = compressToSize(bitmap, maxByteK, isJPEG);

            // Applies the EXIF angle, so a photo tagged ROTATE_90 comes out turned 90 degrees with
            // its width and height swapped.
            Matrix m = new Matrix();
            m.postRotate(angle);
            System.out.println("angle=" + angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m,
                    true);
            return bitmap;
        }

    }

    /**
     * Skips null and already-recycled bitmaps, so repeated calls on the same bitmap do nothing
     * more.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    /**
     * Writes bitmap over the file at path at quality 100, returning true only when compression
     * succeeded.
     */
    private static boolean saveBitmap(Bitmap bitmap, String path) {
        boolean isSaved = false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The format follows the existing file's MIME type: PNG when it contains "png", and JPEG
        // otherwise, including when the file cannot be read as an image.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        if (options.outMimeType != null) {
            if (options.outMimeType.contains("png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
            }
        }

        File captureFile = new File(path);
        if (bitmap.isRecycled()) return false;
        try {
            isSaved = bitmap.compress(compressFormat, 100, new FileOutputStream(captureFile, false));
            if (isSaved == false) {
                try {
                    // A failed compress deletes the file; the stream was opened with append false,
                    // so the old contents were already truncated.
                    captureFile.delete();
                } catch (Exception e) {
                }
                isSaved = false;
            }
        } catch (Exception e) {
        }

        return isSaved;
    }

    /**
     * Turns the image at filePath upside down and saves it over the same path in its original
     * format. Returns false when decoding or saving fails, and recycles every decoded bitmap
     * before returning.
     */
    public static boolean rotateImageFile(String filePath) {
        Bitmap bitmap = decodeBitmap(filePath);
        if (bitmap != null) {
            Bitmap rotateBitmap = null;
            if (bitmap != null && !bitmap.isRecycled()) {
                Matrix m;
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();

                m = new Matrix();
                m.postRotate(180);
                rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                        height, m, true);
            }

            boolean saved = false;
            if (rotateBitmap != null) {
                saved = BitmapUtils.saveBitmap(rotateBitmap, filePath);
                rotateBitmap.recycle();
                bitmap.recycle();
            } else {
                bitmap.recycle();
            }
            return saved;
        }
        return false;
    }

    /**
     * Decodes the file at full size; returns null when the file cannot be decoded or decoding runs
     * out of memory.
     */
    public static Bitmap decodeBitmap(String filePath) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Rotation in degrees taken from the image's EXIF orientation tag
    private static int readRotationAngle(String path) {
        int angle = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                // Normal, undefined and mirrored orientations all fall here and give 0, as does an
                // IOException while reading the file.
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }
}
