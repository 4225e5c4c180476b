package com.calbevex.assistivetouch.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Gets the view's progressMessage when a page has not finished within timeoutMillis, and then
 * stops it and shows the bundled failure page.
 */
final class WebProgressHandler extends Handler {
	final ProgressWebView view;

	WebProgressHandler(ProgressWebView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only the timeout message acts, and only while progress is still below 100; a page that
		// finished meanwhile is left alone.
		if (msg.what == view.progressMessage && view.progress < 100) {
			view.stopLoading();
			ProgressWebView.showErrorPage(view);
		}
	}
}
