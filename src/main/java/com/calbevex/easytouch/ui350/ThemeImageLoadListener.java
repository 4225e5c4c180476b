/*
 * Drives the theme preview's top panel while its image loads: a white rounded background and a
 * visible progress cover at start, then on completion either a height fitted to the image or a
 * fallback background. Failure, completion and cancellation each hide the progress cover, so any
 * new end path must do the same.
 */
package com.calbevex.easytouch.ui350;

import android.graphics.Bitmap;
import android.view.View;

import com.calbevex.assistivetouch.R;

final class ThemeImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ThemePreviewActivity activity;

    ThemeImageLoadListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        this.activity.panelImage
                .setBackgroundResource(R.drawable.bg_white_withcorner5);
        this.activity.coverProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view,
                        com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        this.activity.panelImage
                .setBackgroundResource(R.drawable.layerlist_themepreview_topbg);
        this.activity.coverProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap on completion gets the same fallback background that onLoadingFailed sets.
        if (loadedImage != null) {
            this.activity.panelImage.setBackgroundDrawable(null);
            int imageWidth = loadedImage.getWidth();
            int panelWidth = this.activity.getResources()
                    .getDimensionPixelSize(R.dimen.size_dialog);
            double imageHeight = ((double) loadedImage.getHeight());
            // Scale the panel height to keep the image's aspect ratio at the dialog width
            int panelHeight = ((int) (((imageHeight / (((double) imageWidth))) * (((double) panelWidth)))));
            this.activity.panelImage.getLayoutParams().height = panelHeight;
        } else {
            this.activity.panelImage
                    .setBackgroundResource(R.drawable.layerlist_themepreview_topbg);
        }

        super.onLoadingComplete(imageUri, view, loadedImage);
        this.activity.coverProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        this.activity.coverProgress.setVisibility(View.GONE);
    }
}
