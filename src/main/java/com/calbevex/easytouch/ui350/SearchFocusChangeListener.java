package com.calbevex.easytouch.ui350;

import android.view.View;

final class SearchFocusChangeListener implements View.OnFocusChangeListener {
  final SearchWebViewActivity activity;
  
  SearchFocusChangeListener(SearchWebViewActivity paramSearchWebViewActivity) {
    this.activity = paramSearchWebViewActivity;
  }
  
  /**
   * When the box gains focus, moves the cursor to the end of the text.
   */
  public final void onFocusChange(View paramView, boolean paramBoolean) {
    if (paramBoolean)
      this.activity.searchText.setSelection(this.activity.searchText.getText().length()); 
  }
}
