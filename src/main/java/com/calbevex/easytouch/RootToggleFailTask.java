/*
 * Runnable posted when the torch call throws; it clears the toggle view's selected state.
 */
package com.calbevex.easytouch;

final class RootToggleFailTask implements Runnable {
    final RootToggleTask parent;

    RootToggleFailTask(RootToggleTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.view.setSelected(false);
    }
}
