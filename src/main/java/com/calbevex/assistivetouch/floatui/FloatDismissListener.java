/*
 * Action callback the manager installs as the floating button's home listener; it keeps a
 * reference to that manager.
 */
package com.calbevex.assistivetouch.floatui;

import com.calbevex.assistivetouch.ui.ActionCallback;

final class FloatDismissListener implements ActionCallback {
    final FloatButtonManager outer;

    FloatDismissListener(FloatButtonManager m) {
        outer = m;
    }

    @Override
    public final void onAction() {
    }
}
