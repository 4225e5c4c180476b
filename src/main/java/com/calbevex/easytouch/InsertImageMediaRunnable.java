/*
 * Registers a saved PNG file with the MediaStore image table. The inserted row is built from the
 * file's name, size and path, and uses the current screen size as the image dimensions.
 */
package com.calbevex.easytouch;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;

final class InsertImageMediaRunnable implements Runnable {
    final EasyTouchService service;
    final Context context;
    final String path;

    InsertImageMediaRunnable(EasyTouchService service, Context context, String s) {
        this.service = service;
        this.context = context;
        path = s;
    }

    public final void run() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues(6);
        File file = new File(path);
        String name = file.getName();
        // path must name a file with a dot in its name, because lastIndexOf(".") is used as the
        // end of the substring. For example, shot_1.png gives the title shot_1.
        values.put("title", name.substring(0, name.lastIndexOf(".")));
        values.put("_display_name", name);
        values.put("_data", path);
        // date_modified is stored in seconds, which is why the millisecond clock is divided by
        // 1000.
        values.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000L));
        values.put("_size", Long.valueOf(file.length()));
        values.put("mime_type", "image/png");
        // Height and width come from the display metrics, so they describe the screen rather than
        // the file itself.
        values.put("height", Integer.valueOf(heightPixels));
        values.put("width", Integer.valueOf(widthPixels));
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
