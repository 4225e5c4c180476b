/*
 * Keeps decoded bitmaps in memory keyed by a URL string, sized in kilobytes through
 * LruBitmapCache, with every access locked on the instance.
 */
package com.calbevex.assistivetouch.helper;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

@SuppressWarnings("NullableProblems")
public final class BitmapCache {

    public LruCache<String, Bitmap> cache;

    public BitmapCache() {
        // Use 1/8th of the maximum heap (in KB) for this memory cache, capped at 6144 KB.
        long max = Runtime.getRuntime().maxMemory() / 1024;
        // The long is cast to int before dividing: a 65536 KB heap gives 8192, which is trimmed to
        // 6144, while 32768 KB gives 4096.
        final int memClass = (int) max / 8;

        int maxMemorySize = (memClass > 6144) ? 6144 : memClass;

        cache = new LruBitmapCache(this, maxMemorySize);

    }

    public final Bitmap getBitmap(final String url) {
        synchronized (this) {
            return url != null ? cache.get(url) : null;
        }
    }

    public final void putBitmap(final String url, final Bitmap bitmap) {
        synchronized (this) {
            // An existing entry for the key is kept, so the first bitmap stored under a key wins.
            if (getBitmap(url) == null && url != null && bitmap != null) {
                cache.put(url, bitmap);
            }
        }
    }

    public final void removeBitmap(String url) {
        synchronized (this) {
            if (url != null && cache != null) {
                Bitmap map = cache.remove(url);
                if (map != null) {
                    // The bitmap is recycled here, so callers must not draw it afterwards.
                    map.recycle();
                }
            }
        }
    }

}
