/*
 * Image-load listener for the theme preview: once loading completes, it runs the base completion
 * handling and then clears the activity's icon image background, whether or not a bitmap arrived.
 */
package com.calbevex.easytouch.ui350;

import android.graphics.Bitmap;
import android.view.View;

final class ThemeBackgroundLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ThemePreviewActivity activity;

    ThemeBackgroundLoadListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        this.activity.iconImage.setBackgroundDrawable(null);
    }
}
