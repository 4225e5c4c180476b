/*
 * Listens for broadcasts that report progress in the guide's edit, gesture and settings screens,
 * and moves the guide forward by queuing messages on its handler. BootGuideHandler maps those
 * message codes to guide steps. Each completion action first cancels the exit timer and then
 * queues the next step. The gesture-item action carries an item's position and size, which a
 * runnable passes on after 500 ms. Two actions set the static isDismissing flag, which later lets
 * a home-key close-system-dialogs broadcast close the guide.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbevex.simpletools.common.util.ExitManager;

final class GuideEventReceiver extends BroadcastReceiver
{
  final BootGuideView guideView;

  GuideEventReceiver(BootGuideView guideView)
  {
    this.guideView = guideView;
  }

  public final void onReceive(Context context, Intent intent)
  {
    // A null intent is ignored instead of failing on getAction.
    if (intent != null)
    {
      String str = intent.getAction();
      if ("com.calbevex.easytouch.guide.edit.notify.complete".equals(str))
      {
        ExitManager.cancelExitTimer();
        // Message 6 reaches showGestureDone after 50 ms.
        this.guideView.handler.sendEmptyMessageDelayed(6, 50L);
      }
      else if ("com.calbevex.easytouch.guide.edit.guesture.complete".equals(str))
      {
        ExitManager.cancelExitTimer();
        // Message 11 reaches flyToFloating after 500 ms.
        this.guideView.handler.sendEmptyMessageDelayed(11, 500L);
      }
      else
      {
        if ("com.calbevex.easytouch.guide.notification.button.show".equals(str))
        {
          // Shows the floating control and returns at once; no step message is queued for this
          // action.
          this.guideView.floatingManager.show();
          return;
        }
        if ("com.calbevex.easytouch.guide.guesture.select.item.height".equals(str))
        {
          // A missing extra defaults to 0, so an incomplete intent passes zeros for that value on
          // to showGestureHint.
          int itemX = intent.getIntExtra("item_x", 0);
          int itemY = intent.getIntExtra("item_y", 0);
          int itemWidth = intent.getIntExtra("item_width", 0);
          int itemHeight = intent.getIntExtra("item_height", 0);
          // The four values are captured in a runnable and applied after 500 ms on the guide's
          // handler.
          GuideHighlightRunnable highlightRunnable = new GuideHighlightRunnable(this, itemX, itemY, itemWidth, itemHeight);
          this.guideView.handler.postDelayed(highlightRunnable, 500L);
        }
        else if ("com.calbevex.easytouch.guide.setting.complete".equals(str))
        {
          // Setting this flag arms the home-key branch below to close the guide.
          BootGuideView.isDismissing = true;
          ExitManager.cancelExitTimer();
          // Message 9 opens the gesture settings after 1200 ms.
          this.guideView.handler.sendEmptyMessageDelayed(9, 1200L);
        }
        else if ("com.calbevex.easytouch.guide.guesture.select.complete".equals(str))
        {
          BootGuideView.isDismissing = true;
          ExitManager.cancelExitTimer();
          // Message 19 opens gesture selection after 300 ms.
          this.guideView.handler.sendEmptyMessageDelayed(19, 300L);
        }
        else if ("com.calbevex.easytouch.guide.guesture.select.show.end".equals(str))
        {
          // INVISIBLE keeps the views' layout space.
          this.guideView.gestureTitle.setVisibility(View.INVISIBLE);
          this.guideView.gestureSelectImage.setVisibility(View.INVISIBLE);
        }
        else if (("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(str)) && (!"globalactions".equals(intent.getStringExtra("reason"))))
        {
          // Global-actions dialogs are excluded by the condition above, and only the home-key
          // reason reaches closeGuide, and only once isDismissing is set.
          if (!"homekey".equals(intent.getStringExtra("reason")))
          {
            if ("recentapps".equals(intent.getStringExtra("reason")));
          }
          else if (BootGuideView.isDismissing)
            this.guideView.closeGuide();
        }
      }
    }
  }
}
