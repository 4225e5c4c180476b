/*
 * Runs once after the popup bubble is laid out, to keep the bubble on screen. It clamps anchorY.
 * If the bubble would pass the bottom edge, it moves the bubble above the anchor and switches
 * popupAnimation to the down variant. It then applies the themed background named by
 * popupAnimation and removes itself as a listener.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;

import com.calbevex.assistivetouch.theme.ThemeManager;

final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final NotificationPopup popup;
        final int[] screenSize;
        final int anchorOffset;
        final boolean alignLeft;
        
        PopupLayoutListener(NotificationPopup popup, int[] screenSize, int anchorOffset, boolean alignLeft) {
          this.popup = popup;
          this.screenSize = screenSize;
          this.anchorOffset = anchorOffset;
          this.alignLeft = alignLeft;
        }

        @Override
        public final void onGlobalLayout() {
            int limited_height;
            // When the window is exactly as tall as screenSize[1], only anchorOffset is
            // subtracted; otherwise the status bar height is subtracted as well.
            if (screenSize[1] == popup.windowView.getHeight()) {
                limited_height = screenSize[1] - anchorOffset;
            } else {
                limited_height  = screenSize[1] - popup.statusBarHeight - anchorOffset;
            }
            if (popup.anchorY > limited_height ) {
                popup.anchorY = limited_height ;
            }
            
            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) popup.contentView
                  .getLayoutParams();
            
            // Example: screen 1920, status bar 72, spacing 6, y 1500 and height 500 give 2000 >
            // 1842. With anchorOffset 100, y becomes 1500 + 100 - 500 - 6 = 1094.
            if (layoutParams.y + popup.contentView .getHeight() > screenSize[1] - popup.statusBarHeight - popup.innerSpacing) {
                layoutParams.y = popup.anchorY + anchorOffset  - popup.contentView .getHeight()  - popup.innerSpacing;
                popup.popupAnimation = alignLeft ? "pop_leftdown": "pop_rightdown";
            }

            popup.service.getApplicationContext();
            ThemeManager.getInstance().setViewDrawableDefault(popup.contentView,
                    popup.service.getApplicationContext(),
                    "drawable-hdpi",
                    popup.popupAnimation);
            popup.contentView.setLayoutParams(layoutParams);
            popup.contentView.getViewTreeObserver()
                  .removeGlobalOnLayoutListener(this);
        }
    }
