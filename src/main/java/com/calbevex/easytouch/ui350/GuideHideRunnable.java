/*
 * Hides the notification arrow and hint and shows the floating control again. After 500 ms it
 * sends message 13, which makes BootGuideHandler hide the root layout.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class GuideHideRunnable
  implements Runnable
{
  final BootGuideView guideView;

  GuideHideRunnable(BootGuideView guideView)
  {
    this.guideView = guideView;
  }

  public final void run()
  {
    this.guideView.notifyArrow.setVisibility(View.INVISIBLE);
    this.guideView.notifyHint.setVisibility(View.INVISIBLE);
    this.guideView.floatingManager.show();
    this.guideView.handler.sendEmptyMessageDelayed(13, 500L);
  }
}
