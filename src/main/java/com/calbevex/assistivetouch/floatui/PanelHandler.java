/*
 * Shows or hides a single view inside the panel layout, running on the looper of the thread that
 * built the controller. message.obj must be a LayoutItem whose type is a view id in the panel
 * layout. A what of 1 makes that view visible, 2 sets it GONE, and any other value is ignored.
 */
package com.calbevex.assistivetouch.floatui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calbevex.assistivetouch.bean.LayoutItem;

final class PanelHandler extends Handler {
    final GuidePanelController panel;

    PanelHandler(GuidePanelController panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                LayoutItem layoutItem = (LayoutItem) message.obj;
                // If no view has that id, findViewById returns null and this call throws.
                panel.panelLayout.findViewById(layoutItem.type).setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                LayoutItem layoutItem = (LayoutItem) message.obj;
                panel.panelLayout.findViewById(layoutItem.type).setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
