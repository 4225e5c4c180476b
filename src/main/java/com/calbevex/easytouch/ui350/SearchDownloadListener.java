package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class SearchDownloadListener implements DownloadListener {
  final SearchWebViewActivity activity;
  
  SearchDownloadListener(SearchWebViewActivity paramSearchWebViewActivity) {
    this.activity = paramSearchWebViewActivity;
  }
  
  /**
   * Only plain http links are passed to an external viewer. Other schemes and null URLs are
   * ignored.
   */
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
    if (paramString1 != null && paramString1.startsWith("http://")) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(paramString1));
      this.activity.startActivity(intent);
    } 
  }
}
