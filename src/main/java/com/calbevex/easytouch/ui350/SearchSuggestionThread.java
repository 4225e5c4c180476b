/*
 * Processes a search keyword on a background thread. It saves the keyword to history and calls
 * clearSearchReady. With a network it posts message 0 carrying the keyword and the URL from
 * fetchJumpUrl. Without one it posts message 1 carrying the keyword and the bundled webfail.html
 * asset.
 */
package com.calbevex.easytouch.ui350;

import android.os.Message;

import com.calbevex.assistivetouch.helper.NetworkUtils;

final class SearchSuggestionThread extends Thread {
  final String keyword;
  
  final SearchSuggestionListener owner;
  
  SearchSuggestionThread(SearchSuggestionListener owner, String keyword) {
    this.owner = owner;
    this.keyword = keyword;
  }
  
  public final void run() {
    super.run();
    // An empty keyword does nothing: no history entry is saved and no message is posted.
    if (!this.keyword.isEmpty()) {
      SearchWebViewActivity.saveHistory(owner.activity, keyword);
      SearchWebViewActivity.clearSearchReady(owner.activity);
      if (NetworkUtils.isNetworkAvailable(this.owner.activity.getApplicationContext())) {
        String url = owner.activity.fetchJumpUrl(keyword);
        Message message = owner.activity.handler.obtainMessage(0);
        message.obj = new String[] {keyword, url};
        owner.activity.handler.sendMessage(message);
      } else {
        Message message = owner.activity.handler.obtainMessage(1);
        message.obj = new String[] {keyword, "file:///android_asset/webfail.html"};
        owner.activity.handler.sendMessage(message);
      }
    }
  }
}
