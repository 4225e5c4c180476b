/*
 * Double-tap handler installed as the floating button's drag listener: it vibrates when haptics
 * allow, then posts the return notification, which also hides the button.
 */
package com.calbevex.assistivetouch.floatui;

import com.calbevex.assistivetouch.helper.Haptics;
import com.calbevex.assistivetouch.ui.DoubleTapListener;

final class FloatMinimizeListener implements DoubleTapListener {
    final FloatButtonManager outer;

    FloatMinimizeListener(FloatButtonManager m) {
        outer = m;
    }

    @Override
    public final void onDoubleTap() {
        Haptics.vibrateIfEnabled(outer.context);
        outer.showNotification();
    }
}
