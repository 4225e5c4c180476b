/*
 * Closes the guide when run, whatever state the guide is in; it checks no flags first.
 */
package com.calbevex.easytouch.ui350;

final class GuideRefreshRunnable
  implements Runnable
{
  final BootGuideView guideView;

  GuideRefreshRunnable(BootGuideView guideView)
  {
    this.guideView = guideView;
  }

  public final void run()
  {
    this.guideView.closeGuide();
  }
}
