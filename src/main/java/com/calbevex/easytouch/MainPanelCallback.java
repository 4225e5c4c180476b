/*
 * Completion callback for the panel activity. It dismisses unless the boot guide is showing,
 * vibrates when haptics are enabled, and then reloads the items.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.floatui.DoneCallback;
import com.calbevex.assistivetouch.helper.Haptics;
import com.calbevex.easytouch.ui350.BootGuideView;

final class MainPanelCallback
  implements DoneCallback
{
  final MainPanelSelectActivity activity;
  
  MainPanelCallback(MainPanelSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onDone()
  {
    if (!BootGuideView.isGuideShowing) {
      this.activity.dismiss();
    }
    Haptics.vibrateIfEnabled(this.activity.context);
    this.activity.refreshItems();
  }
}
