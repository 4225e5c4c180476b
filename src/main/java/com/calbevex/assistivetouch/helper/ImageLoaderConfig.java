package com.calbevex.assistivetouch.helper;

import android.content.Context;

import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;
import com.nostra13.universalimageloader.core.f_2;

public final class ImageLoaderConfig {

    private static d_2 imageOptions;
    private static f_2 imageLoader;

    public static d_2 getDisplayOptions() {
        if (null == imageOptions) {
            imageOptions = new e_2().d().f();
        }
        return imageOptions;
    }

    public static f_2 getImageLoader(Context context) {
        if (null == imageLoader) {
            com.nostra13.universalimageloader.core.g config = new com.nostra13.universalimageloader.core.i(context).a()
                    .b().d().c().a(new com.nostra13.universalimageloader.a.a.b.c()).e();
            imageLoader = f_2.a();
            imageLoader.a(config);
        }
        return imageLoader;

    }
}
