/*
 * Animation listener that shows its target when the animation starts. When a step ends while the
 * guide is showing, it schedules the next message: step 2 sends 3 (hide text) and step 7 sends 8
 * (slide out content), both after 1200 ms. Any other step ends with no follow-up.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

import com.nineoldandroids.animation.Animator;

final class GuideShowAnimListener
  implements Animator.AnimatorListener
{
  final BootGuideView guideView;
  final View target;
  final int step;

  GuideShowAnimListener(BootGuideView guideView, View target, int step)
  {
    this.guideView = guideView;
    this.target = target;
    this.step = step;
  }

  public final void onAnimationCancel(Animator animator)
  {
  }

  public final void onAnimationEnd(Animator animator)
  {
    if (BootGuideView.isGuideShowing)
    {
      switch (this.step)
      {
      case 3:
      case 4:
      case 5:
      case 6:
      default:
        return;
      case 2:
        this.guideView.handler.sendEmptyMessageDelayed(3, 1200L);
        return;
      // Case 7 leaves the switch and reaches the 1200 ms send of message 8 below.
      case 7:
      }
      this.guideView.handler.sendEmptyMessageDelayed(8, 1200L);
    }
  }

  public final void onAnimationRepeat(Animator animator)
  {
  }

  public final void onAnimationStart(Animator animator)
  {
    this.target.setVisibility(View.VISIBLE);
  }
}
