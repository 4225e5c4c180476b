package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class SearchDownloadListener implements DownloadListener {
  final SearchWebViewActivity activity;
  
  SearchDownloadListener(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Only plain http links are passed to an external viewer. Other schemes and null URLs are
   * ignored.
   */
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    if (url != null && url.startsWith("http://")) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      this.activity.startActivity(intent);
    } 
  }
}
