/*
 * Runs once the flying pointer reaches the main panel's left slot, as arranged by
 * GuideStartCallback. It hides the fly animator and fades out the touch panel over 500 ms with
 * step 4.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.floatui.DoneCallback;

final class GuideFollowupCallback
  implements DoneCallback
{
  final GuideStartCallback outer;

  GuideFollowupCallback(GuideStartCallback outer)
  {
    this.outer = outer;
  }

  public final void onDone()
  {
    this.outer.guideView.flyAnimator.hide();
    this.outer.guideView.fadeOut(this.outer.guideView.touchController.panelLayout, 4, 500);
  }
}
