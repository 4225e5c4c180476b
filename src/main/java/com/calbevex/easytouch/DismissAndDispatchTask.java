/*
 * Closes the panel selection activity unless the boot guide is showing, then runs the panel action
 * for the two stored values.
 */
package com.calbevex.easytouch;

import com.calbevex.easytouch.ui350.BootGuideView;

final class DismissAndDispatchTask
  implements Runnable
{
  final MainPanelSelectActivity activity;
  final int first;
  final int second;
  
  DismissAndDispatchTask(MainPanelSelectActivity activity, int first, int second)
  {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }
  
  public final void run()
  {
    if (!BootGuideView.isGuideShowing) {
      this.activity.dismiss();
    }
    // The action runs in both cases; the guide flag only decides whether the dismiss is skipped.
    this.activity.runPanelAction(this.first, this.second);
  }
}
