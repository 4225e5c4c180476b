/*
 * Animation listener that makes its target visible when the animation starts. When the animation
 * ends while the guide is showing, it queues message 7 (fadeOutPanels) after 50 ms. The
 * constructor fixes the step at 6, so the switch always falls through to that send.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

import com.nineoldandroids.animation.Animator;

final class GuideFadeInListener
  implements Animator.AnimatorListener
{
  final BootGuideView guideView;
  final View target;
  final int step;

  GuideFadeInListener(BootGuideView guideView, View target)
  {
    this.guideView = guideView;
    this.target = target;
    this.step = 6;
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
      default:
        return;
      case 6:
      }
      this.guideView.handler.sendEmptyMessageDelayed(7, 50L);
    }
  }

  public final void onAnimationRepeat(Animator animator)
  {
  }

  public final void onAnimationStart(Animator animator)
  {
    // Making the target visible at the start means a hidden view is seen while it animates.
    this.target.setVisibility(View.VISIBLE);
  }
}
