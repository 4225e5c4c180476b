/*
 * Routes every URL the WebView would navigate to through SystemIntents.openUrl; returning true
 * tells the WebView not to load that URL itself.
 */
package com.calbevex.easytouch.ui350;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbevex.assistivetouch.helper.SystemIntents;

final class SearchWebViewClient extends WebViewClient {
  final SearchWebViewActivity activity;
  
  SearchWebViewClient(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    SystemIntents.openUrl(this.activity, url);
    return true;
  }
}
