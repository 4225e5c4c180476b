/*
 * Animation listener for guide steps that hand control between the touch panel and the guide
 * overlay; it acts only while the guide is showing. Step 4 hides the touch panel, marks the guide
 * as dismissing, and opens the left slot if there is one. Steps 3 and 8 dim the background and
 * fade the root layout in. Step 7 hides the panel and shows the custom-gesture text 500 ms later.
 * Step 13 resets the background and fades the root in with step 13, and step 14 sets the target to
 * GONE.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

import com.nineoldandroids.animation.Animator;

final class GuideStepAnimListener
  implements Animator.AnimatorListener
{
  final BootGuideView guideView;
  final View target;
  final int step;

  GuideStepAnimListener(BootGuideView guideView, View target, int step)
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
      case 5:
      case 6:
      case 9:
      case 10:
      case 11:
      case 12:
      default:
        return;
      case 4:
        this.guideView.touchController.hide();
        // Once this flag is set, a later home-key broadcast seen by GuideEventReceiver closes the
        // guide.
        BootGuideView.isDismissing = true;
        // There may be no centre slot; it is opened for editing only when one exists.
        View selectedView = this.guideView.touchController.adapter.mainPanelLeft;
        if (selectedView != null)
          this.guideView.touchController.onItemClick(selectedView);
        return;
      case 3:
        this.guideView.setTranslucentBackground();
        this.guideView.fadeIn(this.guideView.rootLayout, -1);
        return;
      case 7:
        this.guideView.touchController.hide();
        GuideCustomTextRunnable customTextRunnable = new GuideCustomTextRunnable(this);
        // The runnable checks isGuideShowing again when it runs, so a guide closed during the
        // delay is left alone.
        this.guideView.handler.postDelayed(customTextRunnable, 500L);
        return;
      case 8:
        this.guideView.setTranslucentBackground();
        this.guideView.fadeIn(this.guideView.rootLayout, -1);
        return;
      case 13:
        this.guideView.resetBackground();
        this.guideView.fadeIn(this.guideView.rootLayout, 13);
        return;
      case 14:
      }
      // Unlike INVISIBLE, GONE also frees the target's layout space.
      this.target.setVisibility(View.GONE);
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
