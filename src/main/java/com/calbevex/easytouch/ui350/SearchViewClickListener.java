package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchViewClickListener implements View.OnClickListener {
  final SearchWebViewActivity activity;
  
  SearchViewClickListener(SearchWebViewActivity paramSearchWebViewActivity) {
    this.activity = paramSearchWebViewActivity;
  }
  
  /**
   * Also opens the suggestion popup, anchored to the search text.
   */
  public final void onClick(View paramView) {
    this.activity.showSuggestionPopup(this.activity.searchText);
  }
}
