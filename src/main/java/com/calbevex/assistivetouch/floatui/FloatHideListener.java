/*
 * Single-tap callback the manager installs as the floating button's move listener; it keeps a
 * reference to that manager.
 */
package com.calbevex.assistivetouch.floatui;

import com.calbevex.assistivetouch.ui.SingleTapListener;

final class FloatHideListener implements SingleTapListener {
    final FloatButtonManager outer;

    FloatHideListener(FloatButtonManager m) {
        outer = m;
    }

    @Override
    public final void onSingleTap() {
    }
}
