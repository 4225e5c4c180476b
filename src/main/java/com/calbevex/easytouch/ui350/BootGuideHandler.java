/*
 * Turns numbered messages into steps of the boot guide by calling one method on the held guide
 * view for each code. Codes 1 to 4, 6 to 9, 11 to 14 and 19 each map to one method. Any other code
 * does nothing, and so does every message that arrives while the guide is not showing. Receivers,
 * animation listeners and runnables elsewhere queue these codes with delays, so the guide advances
 * as a chain of delayed messages.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

final class BootGuideHandler extends Handler
{
  final BootGuideView guideView;

  BootGuideHandler(BootGuideView guideView)
  {
    this.guideView = guideView;
  }

  public final void handleMessage(Message msg)
  {
    // The static flag is checked when each message is handled, so messages that were queued before
    // the guide closed do nothing once the flag is cleared.
    if (BootGuideView.isGuideShowing)
      switch (msg.what)
      {
      default:
        return;
      case 1:
        this.guideView.showIntro();
        return;
      case 2:
        this.guideView.beginGuide();
        return;
      case 3:
        this.guideView.hideText();
        return;
      case 4:
        this.guideView.showNotifyHint();
        return;
      case 6:
        this.guideView.showGestureDone();
        return;
      case 7:
        this.guideView.fadeOutPanels();
        return;
      case 8:
        this.guideView.slideOutContent();
        return;
      case 9:
        this.guideView.openGestureSettings();
        return;
      case 11:
        this.guideView.flyToFloating();
        return;
      case 12:
        this.guideView.showNotifyArrow();
        return;
      case 13:
        this.guideView.hideRootLayout();
        return;
      case 14:
        this.guideView.showRestartStep();
        return;
      case 19:
        this.guideView.openGestureSelect();
        return;
      }
  }
}
