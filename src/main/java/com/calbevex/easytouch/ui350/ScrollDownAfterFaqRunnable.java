/*
 * Each run scrolls QAndAHelpAcitivity's scrollView all the way down with fullScroll(FOCUS_DOWN);
 * the runnable holds no other state.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class ScrollDownAfterFaqRunnable implements Runnable {
  final QAndAHelpAcitivity activity;
  
  ScrollDownAfterFaqRunnable(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    this.activity.scrollView.fullScroll(View.FOCUS_DOWN);
  }
}
