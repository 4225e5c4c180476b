/*
 * Runs 500 ms after a step-7 animation ends in GuideStepAnimListener. It restores the default
 * background, fades the guide's root layout back in, and slides in the custom-gesture text.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.R;

final class GuideCustomTextRunnable
  implements Runnable
{
  final GuideStepAnimListener outer;

  GuideCustomTextRunnable(GuideStepAnimListener outer)
  {
    this.outer = outer;
  }

  public final void run()
  {
    // The guide may have closed during the 500 ms delay; in that case nothing is shown.
    if (BootGuideView.isGuideShowing)
    {
      this.outer.guideView.resetBackground();
      this.outer.guideView.fadeIn(this.outer.guideView.rootLayout, -1);
      this.outer.guideView.guideContent.setText(this.outer.guideView.context.getResources().getString(R.string.str_guide_gesture_cunstom));
      this.outer.guideView.slideInCenter(this.outer.guideView.guideContent, 7);
    }
  }
}
