/*
 * Running it moves QAndAHelpAcitivity's scrollView to its very bottom using
 * fullScroll(FOCUS_DOWN); the runnable holds only the activity.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class ScrollDownOnLaunchRunnable implements Runnable {
  final QAndAHelpAcitivity activity;
  
  ScrollDownOnLaunchRunnable(QAndAHelpAcitivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    this.activity.scrollView.fullScroll(View.FOCUS_DOWN);
  }
}
