package com.calbevex.easytouch.ui350;

import android.widget.PopupWindow;

import com.calbevex.assistivetouch.ui.StringCallback;

final class SearchSuggestionListener implements StringCallback {
  final SearchWebViewActivity activity;
  
  final PopupWindow window;
  
  SearchSuggestionListener(SearchWebViewActivity paramSearchWebViewActivity, PopupWindow paramPopupWindow) {
    this.activity = paramSearchWebViewActivity;
    this.window = paramPopupWindow;
  }
  
  /**
   * The search runs on a separate thread. The popup is closed straight away.
   */
  @Override
  public final void onStringReceived(String paramString) {
    (new SearchSuggestionThread(this, paramString)).start();
    this.window.dismiss();
  }
}
