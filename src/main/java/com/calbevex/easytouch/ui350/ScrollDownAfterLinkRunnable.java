/*
 * When run, calls fullScroll(FOCUS_DOWN) on the help activity's scrollView, moving it to its
 * bottom; it keeps no state of its own.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class ScrollDownAfterLinkRunnable implements Runnable {
  final QAndAHelpAcitivity activity;
  
  ScrollDownAfterLinkRunnable(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    this.activity.scrollView.fullScroll(View.FOCUS_DOWN);
  }
}
