/*
 * Whatever view is clicked, opens the activity's suggestion popup by passing its searchText to
 * showSuggestionPopup.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
  final SearchWebViewActivity activity;
  
  SearchBoxClickListener(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    activity.showSuggestionPopup(activity.searchText);
  }
}
