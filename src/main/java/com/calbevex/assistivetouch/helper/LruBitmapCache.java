package com.calbevex.assistivetouch.helper;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class LruBitmapCache extends LruCache<String, Bitmap> {
    final BitmapCache owner;

    LruBitmapCache(BitmapCache owner, final int size) {
        super(size);
        this.owner = owner;
    }

    @Override
    protected final void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    /**
     * Measure item size in KB rather than units which is more practical
     * for a bitmap cache
     */
    @Override
    protected final int sizeOf(final String key, final Bitmap bitmap) {
        // Bitmaps under 1024 bytes count as 0 and use no budget. Example: 100x100 ARGB_8888 is 400
        // * 100 / 1024 = 39 KB.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }
}
