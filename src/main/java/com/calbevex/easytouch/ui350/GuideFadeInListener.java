package com.calbevex.easytouch.ui350;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Fade-in listener fixed to step 6, which posts message 7 after 50 ms.
 */
final class GuideFadeInListener
  implements Animator.AnimatorListener
{
  final BootGuideView guideView;
  final View target;
  final int step;

  GuideFadeInListener(BootGuideView paramBootGuideView, View paramView)
  {
    this.guideView = paramBootGuideView;
    this.target = paramView;
    // Always 6, so the only action on end is posting message 7.
    this.step = 6;
  }

  public final void onAnimationCancel(Animator paramAnimator)
  {
  }

  public final void onAnimationEnd(Animator paramAnimator)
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

  public final void onAnimationRepeat(Animator paramAnimator)
  {
  }

  public final void onAnimationStart(Animator paramAnimator)
  {
    this.target.setVisibility(View.VISIBLE);
  }
}
