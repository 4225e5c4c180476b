/*
 * A clickable text span that hides the service panel and then opens the root detail screen with
 * the service as context.
 */
package com.calbevex.easytouch;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calbevex.easytouch.ui350.RootDetailActivity;

/** Root说明中的高亮更多选项 **/
final class RootDetailLinkSpan extends ClickableSpan {
    final EasyTouchService service;
    
    RootDetailLinkSpan(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void onClick(View widget) {
        // The panel is hidden, passing true, before the detail activity starts.
        service.hidePanel(true);
        RootDetailActivity.openRootDetail(service);
    }
}
