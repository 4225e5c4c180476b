/*
 * When a watched view gains focus, puts the cursor at the end of the activity's searchText; losing
 * focus changes nothing.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchFocusChangeListener implements View.OnFocusChangeListener {
  final SearchWebViewActivity activity;
  
  SearchFocusChangeListener(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus)
      this.activity.searchText.setSelection(this.activity.searchText.getText().length()); 
  }
}
