/*
 * Starts the edit part of the guide when a fly animation finishes. It vibrates, puts the adapter
 * into edit mode with 0, and then flies the pointer to the main panel's left slot. When that move
 * ends, GuideFollowupCallback hides the pointer and fades out the panel.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.floatui.DoneCallback;
import com.calbevex.assistivetouch.helper.Haptics;

final class GuideStartCallback
  implements DoneCallback
{
  final BootGuideView guideView;

  GuideStartCallback(BootGuideView guideView)
  {
    this.guideView = guideView;
  }

  public final void onDone()
  {
    Haptics.vibrate2(this.guideView.context);
    this.guideView.touchController.adapter.enterEditMode(0);
    GuideFollowupCallback followupCallback = new GuideFollowupCallback(this);
    this.guideView.moveToView(this.guideView.touchController.adapter.mainPanelLeft, followupCallback);
  }
}
