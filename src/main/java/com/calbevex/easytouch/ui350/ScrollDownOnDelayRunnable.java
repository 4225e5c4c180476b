/*
 * Scrolls QAndAHelpAcitivity's scrollView to the bottom through fullScroll(FOCUS_DOWN) every time
 * it runs, with no other effect.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class ScrollDownOnDelayRunnable implements Runnable {
  final QAndAHelpAcitivity activity;
  
  ScrollDownOnDelayRunnable(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    this.activity.scrollView.fullScroll(View.FOCUS_DOWN);
  }
}
