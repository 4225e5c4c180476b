/*
 * A click listener that does nothing. A view it is attached to takes taps without any action
 * following.
 */
package com.calbevex.easytouch;

import android.view.View;

/** 占位入口 **/
final class EmptyClickListener implements android.view.View.OnClickListener {
    final EasyTouchService service;
    
    /** 占位入口 **/
    EmptyClickListener(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onClick(View v) {
        // 占位
    }
}
