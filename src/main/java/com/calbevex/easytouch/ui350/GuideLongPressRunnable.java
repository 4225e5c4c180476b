/*
 * Slides the guide text, already set to the long-press prompt, back in with step 2, unless the
 * guide closed during the 300 ms delay.
 */
package com.calbevex.easytouch.ui350;

final class GuideLongPressRunnable
  implements Runnable
{
  final GuideTextAnimListener outer;

  GuideLongPressRunnable(GuideTextAnimListener outer)
  {
    this.outer = outer;
  }

  public final void run()
  {
    if (BootGuideView.isGuideShowing)
      this.outer.guideView.slideInCenter(this.outer.guideView.guideContent, 2);
  }
}
