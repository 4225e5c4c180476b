/*
 * Wraps WebView with a 3-pixel horizontal ProgressBar laid over its top edge through
 * AbsoluteLayout params. The chrome client, view client, timeout handler and loading thread each
 * receive this view. startLoading shows the bar and starts WebProgressThread with the start time,
 * and showErrorPage swaps in a bundled asset page on a transparent background.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressWebView extends WebView {

	ProgressBar progressBar;
	ProgressWebView webView;
	final int timeoutMillis = 10 * 1000;
	final int progressMessage = 9527;
	Handler timeoutHandler = new WebProgressHandler(
			ProgressWebView.this);

	protected TimerTask timeoutTask;
	protected Timer loadTimer;
	protected int progress = 0;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		webView = ProgressWebView.this;
		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		LayoutParams absParams = new AbsoluteLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 3, 0, 0);

		progressBar.setLayoutParams(absParams);
		addView(progressBar);
		setWebChromeClient(new WebProgressChromeClient(
				ProgressWebView.this));
		setWebViewClient(new WebProgressClient(
				ProgressWebView.this));

	}

	// Shows the bundled failure page in place of the requested one
	static void showErrorPage(ProgressWebView view) {
		WebSettings settings = view.webView.getSettings();
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		view.webView.setBackgroundColor(0);
		view.webView.loadUrl("file:///android_asset/webfail.html");
	}

	public final void startLoading() {
		long start = System.currentTimeMillis();
		progressBar.setVisibility(View.VISIBLE);
		new WebProgressThread(ProgressWebView.this, start).start();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The bar is a child placed in content coordinates, so moving it to the scroll offset
		// keeps it at the visible top edge.
		LayoutParams lp = (LayoutParams) progressBar
				.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

}
