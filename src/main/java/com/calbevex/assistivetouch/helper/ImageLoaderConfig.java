/*
 * Lazily builds and then reuses one display-options object and one Universal Image Loader
 * instance, so callers share the same memory-caching setup.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class ImageLoaderConfig {

    private static DisplayImageOptions imageOptions;
    private static ImageLoader imageLoader;

    public static DisplayImageOptions getDisplayOptions() {
        if (null == imageOptions) {
            imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        }
        return imageOptions;
    }

    public static ImageLoader getImageLoader(Context context) {
        if (null == imageLoader) {
            // Built only on the first call, so the context given then is the one the loader keeps
            // and later contexts are ignored; memory holds one size per image, and disk files are
            // named by MD5.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        }
        return imageLoader;

    }
}
