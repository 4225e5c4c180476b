/*
 * Reacts once to the list's first layout. It dismisses unless the boot guide is showing, shows the
 * content, and then unregisters itself.
 */
package com.calbevex.easytouch;

import android.view.ViewTreeObserver;

import com.calbevex.easytouch.ui350.BootGuideView;

final class MainPanelLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final MainPanelSelectActivity activity;
  
  MainPanelLayoutListener(MainPanelSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onGlobalLayout()
  {
    if (!BootGuideView.isGuideShowing) {
      this.activity.dismiss();
    }
    this.activity.showContent();
    // Unregistering stops this from running again on every later layout pass of the list.
    this.activity.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
