/*
 * Animation listener for the guide's text steps; it acts at animation end, and only while the
 * guide is showing. Step 2 swaps in the long-press prompt and slides it back in after 300 ms. Step
 * 3 fades the overlay out and brings the touch panel in. Step 8 fades the overlay out and sends
 * message 9 after 100 ms to open the gesture settings.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.calbevex.assistivetouch.R;

final class GuideTextAnimListener
  implements Animator.AnimatorListener
{
  final BootGuideView guideView;
  final View target;
  final int step;

  GuideTextAnimListener(BootGuideView guideView, View target, int step)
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
      case 4:
      case 5:
      case 6:
      case 7:
      default:
        return;
      case 8:
        this.guideView.fadeOut(this.guideView.rootLayout, 8, 500);
        this.guideView.handler.sendEmptyMessageDelayed(9, 100L);
        return;
      case 2:
        this.guideView.guideContent.setText(this.guideView.context.getResources().getString(R.string.str_guide_long_press));
        // The text is hidden right after it changes, so the new prompt first appears through the
        // delayed slide-in rather than in place.
        this.guideView.guideContent.invalidate();
        this.guideView.guideContent.setVisibility(View.INVISIBLE);
        this.guideView.handler.postDelayed(new GuideLongPressRunnable(this), 300L);
        return;
      case 3:
      }
      this.guideView.fadeOut(this.guideView.rootLayout, 3, 500);
      // The touch panel is shown before its layout is faded in with step 3.
      this.guideView.touchController.show();
      this.guideView.fadeIn(this.guideView.touchController.panelLayout, 3);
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
