package com.calbevex.assistivetouch.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Told on the main thread that the list's data changed: any load has ended, the footer asks for a
 * pull up again and is added once the list overflows.
 */
final class PullDownHandler extends Handler {
	final PullDownView view;

	PullDownHandler(PullDownView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Cleared first so a new pull can start a load again.
		view.loading = false;
		PullDownView.showMoreText(view);
		PullDownView.addFooterIfNeeded(view);
	}
}
