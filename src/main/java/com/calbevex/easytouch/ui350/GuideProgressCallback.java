/*
 * Runs once the flying pointer finishes. It hides the pointer, vibrates, and shows the floating
 * control's notification. Two seconds later it sends message 12, which makes BootGuideHandler show
 * the notification arrow.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.floatui.DoneCallback;
import com.calbevex.assistivetouch.helper.Haptics;

final class GuideProgressCallback
  implements DoneCallback
{
  final BootGuideView guideView;

  GuideProgressCallback(BootGuideView guideView)
  {
    this.guideView = guideView;
  }

  public final void onDone()
  {
    this.guideView.flyAnimator.hide();
    Haptics.vibrate2(this.guideView.context);
    this.guideView.floatingManager.showNotification();
    this.guideView.handler.sendEmptyMessageDelayed(12, 2000L);
  }
}
