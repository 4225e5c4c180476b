/*
 * A loader listener for the recommendation dialog that puts the downloaded preview image into the
 * dialog once it arrives.
 */
package com.calbevex.easytouch;

import android.graphics.Bitmap;
import android.view.View;

import com.calbevex.assistivetouch.ui.AppRecommendDialog;

/** 在创建对话框获取图片后显示 **/
final class RecommendImageListener implements
        com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final EasyTouchService service;
    final AppRecommendDialog dialog;
    
    /** 在创建对话框获取图片后显示 **/
    RecommendImageListener(EasyTouchService service, AppRecommendDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }
    
    @Override
    public final void onLoadingStarted(String uri, View view) {
        // 开始载入图片
    }
    
    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        // The load finishes asynchronously and may end after the dialog has closed, so the image
        // is applied only while the dialog is still showing.
        if (dialog.isShowing()) {
            dialog.setPreviewImage(loadedImage);
        }
    }
    
    /**
     * On failure or cancel, the dialog simply keeps no preview image.
     */
    @Override
    public final void onLoadingFailed(String uri, View view,
            com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // 载入失败
    }
    
    @Override
    public final void onLoadingCancelled(String uri, View view) {
        // 取消载入
    }
}
