package com.calbevex.easytouch.ui350;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbevex.assistivetouch.helper.SystemIntents;

final class SearchWebViewClient extends WebViewClient {
  final SearchWebViewActivity activity;
  
  SearchWebViewClient(SearchWebViewActivity paramSearchWebViewActivity) {
    this.activity = paramSearchWebViewActivity;
  }
  
  /**
   * Returning true stops the WebView from loading the link itself. It opens outside instead.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    SystemIntents.openUrl(this.activity, paramString);
    return true;
  }
}
