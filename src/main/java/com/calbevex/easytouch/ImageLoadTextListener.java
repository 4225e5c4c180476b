/*
 * An image-loader listener that, once a bitmap arrives, wraps it in a drawable and sets it as the
 * top compound drawable of a text view. Start, failure and cancel leave the text view unchanged.
 */
package com.calbevex.easytouch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

// 图片下载完成
final class ImageLoadTextListener implements
        com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final EasyTouchService service;
    final TextView textView;
    
    ImageLoadTextListener(EasyTouchService service, TextView textView) {
        this.service = service;
        this.textView = textView;
    }
    
    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
    
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Building the drawable with the service's resources gives it the screen density rather
        // than the default one.
        java.lang.Object bd = new BitmapDrawable(service.getResources(),
                loadedImage);
        // Width and height come from the same 48 dp conversion, so the icon is square whatever the
        // bitmap's own size.
        int bitmapWidth = com.calbevex.assistivetouch.theme.ThemeManager
                .dpToPx(service.getApplicationContext(), 48.0F);
        int bitmapHeight = com.calbevex.assistivetouch.theme.ThemeManager
                .dpToPx(service.getApplicationContext(), 48.0F);
        ((Drawable) bd).setBounds(0, 0, bitmapWidth, bitmapHeight);
        // setCompoundDrawables uses the bounds set above, not the drawable's intrinsic size. That
        // is why setBounds must come first; without it the icon would have empty bounds.
        this.textView.setCompoundDrawables(null, (Drawable) bd, null, null);
    }
    
    @Override
    public final void onLoadingFailed(String imageUri, View view,
            com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }
    
    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}
