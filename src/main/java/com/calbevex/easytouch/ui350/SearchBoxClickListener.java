package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
  final SearchWebViewActivity activity;
  
  SearchBoxClickListener(SearchWebViewActivity paramSearchWebViewActivity) {
    this.activity = paramSearchWebViewActivity;
  }
  
  /**
   * Tapping the search box opens the suggestion popup.
   */
  public final void onClick(View paramView) {
    activity.showSuggestionPopup(activity.searchText);
  }
}
