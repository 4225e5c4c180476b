/*
 * Receives a keyword string and starts a SearchSuggestionThread to process it away from the
 * calling thread. It then dismisses the PopupWindow given at construction. The thread reaches the
 * activity through this listener's activity field.
 */
package com.calbevex.easytouch.ui350;

import android.widget.PopupWindow;

import com.calbevex.assistivetouch.ui.StringCallback;

final class SearchSuggestionListener implements StringCallback {
  final SearchWebViewActivity activity;
  
  final PopupWindow window;
  
  SearchSuggestionListener(SearchWebViewActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }
  
  @Override
  public final void onStringReceived(String keyword) {
    (new SearchSuggestionThread(this, keyword)).start();
    this.window.dismiss();
  }
}
