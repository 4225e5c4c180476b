/*
 * When run, toggles the soft keyboard through InputMethodManager with show flags 0 and hide flags
 * 2, so each run flips it between shown and hidden.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class SearchToggleKeyboardRunnable implements Runnable {
  final SearchWebViewActivity activity;
  
  SearchToggleKeyboardRunnable(SearchWebViewActivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
  }
}
