/*
 * Hides the soft keyboard for the window of the view that currently has focus in activity.self,
 * using HIDE_NOT_ALWAYS; some view must hold focus when this runs.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class SearchHideKeyboardRunnable implements Runnable {
  final SearchWebViewActivity activity;
  
  SearchHideKeyboardRunnable(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    ((InputMethodManager)this.activity.self.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.self.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
