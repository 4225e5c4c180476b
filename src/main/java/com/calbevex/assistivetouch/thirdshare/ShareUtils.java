/*
 * Static helpers for sharing: writing the app logo to a PNG file and returning its path, trimming
 * text to a byte limit, showing toasts on the UI thread, compressing bitmaps toward 32 KB and
 * gating a periodic comment reward. showToast hands work to ToastRunnable, which shares the static
 * toast field here. canGetCommentCoin and incrementCommentCoinNum share the
 * "check_comment_get_coin_num" counter in the private "config" preferences, and DailyTimer decides
 * when the first one resets it.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.analytics.report.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DailyTimer;
import com.stats.report.EventTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtils {
    /**
     * Shared with ToastRunnable, which cancels the toast held here before showing a new one, so
     * only one toast from these helpers is shown at a time.
     */
    static Toast toast;
    private static final String TAG = ShareUtils.class.getSimpleName();

    public static String saveAppIcon(Context c) {
        FileOutputStream fos = null;
        File dir;
        // External storage is used when it is mounted; otherwise the icon goes to the app's
        // private cache directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory()
                    + "/easytouchkey");
        } else {
            dir = c.getCacheDir();
        }
        // The bitmap is decoded before the existence check, so decoding also happens when an
        // earlier file is reused.
        Bitmap icon = BitmapFactory.decodeResource(c.getResources(),
                R.drawable.app_logo72);
        dir.mkdirs();
        File mFile = new File(dir, "/appIcon2130837590.png");
        // A non-empty file from an earlier call is returned as is; an empty file, for example from
        // a failed write, is written again.
        if (mFile.exists() && mFile.length() > 0) {
            return mFile.getPath();
        }
        // On a write failure the error is reported and logged, but the path is still returned, and
        // the file there may be empty or absent.
        try {
            fos = new FileOutputStream(mFile);
            icon.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            AnalyticsTracker.reportError(c, e);
            EventTracker.reportError(c, e.getMessage());
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mFile.getPath();
    }

    /**
     * Null or empty input is returned unchanged. Otherwise characters are removed from the end
     * until the platform-default encoding (UTF-8 on Android) is at most 509 bytes, and then "..."
     * is appended even if nothing was cut. For example, 600 ASCII characters become 509 characters
     * plus "...", which is 512 bytes.
     */
    public static String truncateToBytes(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        int byteLen = 509;
        StringBuffer sb = new StringBuffer(content);
        int strLen = sb.length();
        // Each pass re-encodes the whole string, so the cost grows with the square of the length
        // for long input.
        while (sb.toString().getBytes().length > byteLen) {
            --strLen;
            sb.deleteCharAt(strLen);
        }
        return sb.toString() + "...";
    }

    public static final void showToast(Activity activity, String msg) {
        activity.runOnUiThread(new ToastRunnable(activity, msg));
    }
    
    /**
     * The source bitmap is recycled before returning, so callers must not draw it afterwards. A
     * null bitmap returns null.
     */
    public static byte[] compressBitmap(Bitmap mSrcBitmap, boolean jpeg) {
        if (mSrcBitmap != null) {
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            mSrcBitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG
                    : Bitmap.CompressFormat.PNG, 100, mByteArrayOutputStream);
            int mOptions = 100;
            // Loops while the output is over 32 KB and quality is not below 0, lowering quality by
            // 10 each pass. The first pass repeats quality 100, and PNG ignores quality, so large
            // PNGs may not shrink.
            while ( (mByteArrayOutputStream.toByteArray().length / 1024) > 32 && mOptions >= 0) {
                mByteArrayOutputStream.reset();
                mSrcBitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG
                        : Bitmap.CompressFormat.PNG, mOptions,
                        mByteArrayOutputStream);
                mOptions -= 10;
            }
            // For a large JPEG the quality sequence is 100, 100, 90 and so on down to 0, at most
            // 12 encodes, after which the last output is kept even if it is still over 32 KB.
            byte[] mCompressBitmap = mByteArrayOutputStream.toByteArray();
            if (mSrcBitmap != null && !mSrcBitmap.isRecycled()) {
                mSrcBitmap.recycle();
            }
            return mCompressBitmap;
        }else {
            return null;
        }


    }

    /**
     * When DailyTimer reports the interval has elapsed, this restarts the timer, resets the
     * counter to 0 and returns true. Within the interval it returns true only while the counter is
     * at most 0, so after incrementCommentCoinNum runs, later calls return false until the next
     * interval.
     */
    public static boolean canGetCommentCoin(Context context) {
        boolean isTimeout = DailyTimer.isIntervalElapsed("check_comment_get_coin_time", System.currentTimeMillis());
        boolean result = false;
        
        
        if (!isTimeout) {
            result = context.getSharedPreferences("config", context.MODE_PRIVATE).
                    getInt("check_comment_get_coin_num", 0) <= 0;
        } else {
            DailyTimer.recordTimestamp("check_comment_get_coin_time");
            context.getSharedPreferences("config", context.MODE_PRIVATE).edit().putInt("check_comment_get_coin_num", 0).commit();
            result = true;
        }
        
        return result;
    }
    
    /**
     * This is a plain read, add one and write back, so two threads calling at once can lose an
     * increment.
     */
    public static void incrementCommentCoinNum(Context context) {
        SharedPreferences p = context.getSharedPreferences("config", context.MODE_PRIVATE);
        int i = p.getInt("check_comment_get_coin_num", 0);
        p.edit().putInt("check_comment_get_coin_num", i  + 1).commit();
    }
}
