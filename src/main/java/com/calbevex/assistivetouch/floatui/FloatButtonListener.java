/*
 * Long-press handler for the floating button; it passes the press to its manager, which reapplies
 * the stored background transparency.
 */
package com.calbevex.assistivetouch.floatui;

import com.calbevex.assistivetouch.ui.LongPressListener;

final class FloatButtonListener implements LongPressListener {
    final FloatButtonManager outer;

    FloatButtonListener(FloatButtonManager m) {
        outer = m;
    }

    @Override
    public final void onLongPress() {
        outer.applyTransparency();
    }
}
