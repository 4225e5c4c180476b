/*
 * Dismisses unless the boot guide is showing, then binds a new MainPanelSelectAdapter over the
 * activity's items to the list. It then posts DismissTask to run 500 ms later.
 */
package com.calbevex.easytouch;

import com.calbevex.easytouch.ui350.BootGuideView;

final class MainPanelSetupTask
  implements Runnable
{
  final MainPanelSelectActivity activity;
  
  MainPanelSetupTask(MainPanelSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    if (!BootGuideView.isGuideShowing) {
      this.activity.dismiss();
    }
    MainPanelSelectAdapter listAdapter = new MainPanelSelectAdapter(this.activity, this.activity.items);
    this.activity.listView.setAdapter(listAdapter);
    this.activity.listView.invalidate();
    // DismissTask dismisses without checking the boot guide flag.
    this.activity.contentView.postDelayed(new DismissTask(this), 500L);
  }
}
