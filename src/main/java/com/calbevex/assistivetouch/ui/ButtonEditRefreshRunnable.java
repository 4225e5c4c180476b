/*
 * Runnable bound to a button edit fragment whose run step only cancels the exit timer kept by
 * ExitManager.
 */
package com.calbevex.assistivetouch.ui;

import com.calbevex.simpletools.common.util.ExitManager;

final class ButtonEditRefreshRunnable implements Runnable {
	final ThemeFloatButtonEditFragment fragment;

	ButtonEditRefreshRunnable(ThemeFloatButtonEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		ExitManager.cancelExitTimer();
	}
}
