/*
 * Universal Image Loader callback that clears the loading background from the image view and from
 * its parent once a bitmap has arrived.
 */
package com.calbevex.assistivetouch.adapter350;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载完成后去掉加载loading
 */
final class ThemeImageLoadListener extends SimpleImageLoadingListener {

    /**
     * Shared by every instance. synchronizedList locks the list for each single call.
     */
    static final List<String> pendingUris = Collections.synchronizedList(new LinkedList<>());

    private ThemeImageLoadListener() {
    }

    ThemeImageLoadListener(byte unused) {
        this();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves both backgrounds in place.
        if (loadedImage != null) {
            // The view must be an ImageView inside a ViewGroup, or one of the casts throws
            // ClassCastException.
            ImageView imageView = (ImageView) view;
            ((ViewGroup) imageView.getParent()).setBackgroundDrawable(null);
            imageView.setBackgroundDrawable(null);
        }

    }
}
