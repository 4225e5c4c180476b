/*
 * Hides the flying pointer when its animation reports done; it sends no message and starts no
 * other step.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.floatui.DoneCallback;

final class GuideStepAdvanceCallback
  implements DoneCallback
{
  final BootGuideView guideView;

  GuideStepAdvanceCallback(BootGuideView guideView)
  {
    this.guideView = guideView;
  }

  public final void onDone()
  {
    this.guideView.flyAnimator.hide();
  }
}
