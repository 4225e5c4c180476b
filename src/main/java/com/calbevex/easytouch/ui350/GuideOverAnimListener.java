/*
 * Animation listener whose action at the end depends on the step it was built with, and which does
 * nothing once the guide stops showing. Step 3 queues message 4 (the notification hint) after 500
 * ms, and step 6 pulses the main panel's left slot. Step 13 shows the closing screen with the
 * restart and enter buttons, the logo and the more-functions text. At animation start, every step
 * makes the target visible.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

import com.analytics.core.AnalyticsTracker;
import com.nineoldandroids.animation.Animator;
import com.stats.core.EventTracker;
import com.calbevex.assistivetouch.R;

final class GuideOverAnimListener
  implements Animator.AnimatorListener
{
  final BootGuideView guideView;
  final View target;
  final int step;

  GuideOverAnimListener(BootGuideView guideView, View target, int step)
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
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      default:
        return;
      case 3:
        this.guideView.handler.sendEmptyMessageDelayed(4, 500L);
        return;
      case 13:
        // The logo is made visible before it is faded in, and both buttons are enabled here so
        // they respond once this screen appears.
        this.guideView.logoImage.setVisibility(View.VISIBLE);
        this.guideView.restartLayout.setVisibility(View.VISIBLE);
        this.guideView.fadeIn(this.guideView.restartButton, -1);
        this.guideView.fadeIn(this.guideView.enterButton, -1);
        this.guideView.fadeIn(this.guideView.logoImage, -1);
        // The skip text is hidden while restart and enter are offered.
        this.guideView.skipText.setVisibility(View.INVISIBLE);
        this.guideView.restartButton.setEnabled(true);
        this.guideView.enterButton.setEnabled(true);
        this.guideView.guideContent.setText(this.guideView.context.getResources().getString(R.string.str_guide_more_function));
        this.guideView.slideInCenter(this.guideView.guideContent, -1);
        // The static isLocked flag makes the completion event go to both trackers at most once per
        // process, however often step 13 ends.
        if (!BootGuideView.isLocked)
        {
          AnalyticsTracker.onEvent(this.guideView.context, "watch_guide_animation_over");
          EventTracker.trackEvent(this.guideView.context, "watch_guide_animation_over");
          BootGuideView.isLocked = true;
        }
        return;
      case 6:
      }
      // Only case 6 reaches this line; every other step listed in the switch returns first.
      this.guideView.pulseFade(this.guideView.touchController.adapter.mainPanelLeft);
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
