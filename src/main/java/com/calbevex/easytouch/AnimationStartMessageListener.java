/*
 * Makes a layout item's view visible the moment its animation starts, then hands the item to the
 * service's handler as message 1. The end and repeat callbacks do nothing.
 */
package com.calbevex.easytouch;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

import com.calbevex.assistivetouch.bean.LayoutItem;

final class AnimationStartMessageListener implements Animation.AnimationListener {
    final EasyTouchService service;
    final LayoutItem item;
    
    AnimationStartMessageListener(EasyTouchService service, LayoutItem item) {
        this.service = service;
        this.item = item;
    }
    
    @Override
    public final void onAnimationEnd(Animation arg0) {
    }
    
    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }
    
    @Override
    public final void onAnimationStart(Animation arg0) {
        // Visibility is set on start rather than on end, so the view is shown for the whole
        // animation.
        item.view.setVisibility(View.VISIBLE);
        // obtainMessage takes a pooled Message that already targets the handler, and sendToTarget
        // queues it to run on the handler's thread.
        Message msg = service.handler.obtainMessage(1);
        msg.obj = item;
        msg.sendToTarget();
    }
}
