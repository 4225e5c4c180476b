/*
 * On any click, calls showSuggestionPopup with the activity's searchText, the same action
 * SearchBoxClickListener performs.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchViewClickListener implements View.OnClickListener {
  final SearchWebViewActivity activity;
  
  SearchViewClickListener(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    this.activity.showSuggestionPopup(this.activity.searchText);
  }
}
