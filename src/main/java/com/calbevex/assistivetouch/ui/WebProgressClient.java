package com.calbevex.assistivetouch.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the bundled failure page in place of a page that can't be loaded. */
final class WebProgressClient extends WebViewClient {
	final ProgressWebView view;

	WebProgressClient(ProgressWebView view) {
		this.view = view;
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		// Any reported error replaces the page, whatever its code or failing URL.
		ProgressWebView.showErrorPage(view);
	}
}
