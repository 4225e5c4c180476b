package com.calbevex.assistivetouch.ui;

/**
 * Started by startLoading: waits until the page is done or timeoutMillis have passed since start,
 * and in the second case tells the view's handler.
 */
final class WebProgressThread extends Thread {
	final ProgressWebView view;
	final long start;

	WebProgressThread(ProgressWebView view, long start) {
		this.view = view;
		this.start = start;
	}

	@Override
	public final void run() {
		// Polls every 200 ms, so the timeout can arrive up to 200 ms late. An interrupt ends the
		// wait and sends nothing.
		while (view.progress < 100 && System.currentTimeMillis() - start < view.timeoutMillis) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				return;
			}
		}
		if (view.progress < 100) {
			view.timeoutHandler.sendEmptyMessage(view.progressMessage);
		}
	}
}
