/*
 * Applies the keyword-and-URL string pairs carried in each message's obj. Message 0 puts the
 * keyword into searchText and loads the URL. Message 1 loads only the URL, leaving the search text
 * as it was.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

final class SearchWebViewHandler extends Handler {
  final SearchWebViewActivity activity;
  
  SearchWebViewHandler(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  public final void handleMessage(Message msg) {
    int i = msg.what;
    String[] arrayOfString = (String[])msg.obj;
    switch (i) {
      default:
        return;
      case 0:
        this.activity.searchText.setText(arrayOfString[0]);
        // fall through: a found keyword also loads its page
      case 1:
        this.activity.webView.loadUrl(arrayOfString[1]);
        this.activity.webView.startLoading();
        // Both codes end by showing the indeterminate progress indicator while the page loads.
        this.activity.setProgressBarIndeterminateVisibility(true);
    }
  }
}
