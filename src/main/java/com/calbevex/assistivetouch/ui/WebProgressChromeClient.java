package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Moves the view's bar with the page's progress and hides it when the page is done. */
final class WebProgressChromeClient extends WebChromeClient {
	final ProgressWebView view;

	WebProgressChromeClient(ProgressWebView view) {
		this.view = view;
	}

	@Override
	public final void onProgressChanged(WebView webView, int newProgress) {
		view.progress = newProgress;
		view.progressBar.setProgress(newProgress);
		// The bar is hidden once progress reaches 100 and shown again below that, so a new load
		// brings it back.
		view.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
		super.onProgressChanged(webView, newProgress);
	}
}
