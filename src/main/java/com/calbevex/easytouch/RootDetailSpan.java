/*
 * A clickable span in root help text. A tap hides the service panel first and then opens the root
 * detail activity.
 */
package com.calbevex.easytouch;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.easytouch.ui350.RootDetailActivity;

/** 点击root详细信息在新界面查看 **/
final class RootDetailSpan extends ClickableSpan {
    final EasyTouchService service;
    
    /** 点击root详细信息在新界面查看 **/
    RootDetailSpan(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onClick(View widget) {
        // The hide happens before the launch, the same order the sibling link span uses.
        service.hidePanel(true);
        RootDetailActivity.openRootDetail(service);
    }
}
