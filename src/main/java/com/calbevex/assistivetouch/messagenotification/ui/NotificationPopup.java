/*
 * Shows one EasyTouchMessage as a bubble inside a full-screen overlay window owned by
 * EasyTouchService. The constructor adds the window once and hides it. showPopup fills the icon,
 * title, text and time, places the bubble next to the given point and makes the window visible;
 * PopupLayoutListener then corrects the position after layout. Taps on the bubble, taps outside it
 * and the back key go to the popup's listeners, which all end in hidePopup. The message field,
 * anchorY, popupAnimation and the spacing values are shared with those listeners. removePopupView
 * takes the window out for good.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.assistivetouch.ui.WindowView;
import com.calbevex.easytouch.EasyTouchService;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class NotificationPopup {
    private int edgePadding; //窗口与屏幕边缘的距离，固定不变
    /**
     * Y of the anchor point passed to showPopup; PopupLayoutListener may clamp it to keep the
     * bubble on screen.
     */
    int anchorY;
    WindowView windowView;
    View contentView; 
    EasyTouchService service;
    
    private TextView titleView;
    private TextView messageView;
    private TextView timeView;
    private ImageView iconView;
    
    /**
     * A 2 dp gap between the bubble and the anchor, or between the bubble and the usable bottom
     * edge.
     */
    int innerSpacing;
    private int verticalOffset;
    /**
     * Status bar height read from the system dimension, used to work out the usable screen height.
     */
    int statusBarHeight;
    /**
     * Name of the bubble background drawable, chosen by side and switched to a down variant by
     * PopupLayoutListener.
     */
    String popupAnimation ;
    /**
     * Message now shown, or null; both showPopup and hidePopup read and reset it.
     */
    EasyTouchMessage message;
    
    public NotificationPopup(EasyTouchService service) {
        this.service = service;
        edgePadding  = DisplayUtils.dpToPx(this.service,6.0F);
        innerSpacing = DisplayUtils.dpToPx(this.service,2.0F);
        verticalOffset = innerSpacing;
        statusBarHeight = (Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"))) ;
        this.windowView = (WindowView) View.inflate(this.service,
                R.layout.easytouch_message, null);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        DeviceSettings.getInstance();
        this.service.getApplicationContext();
        // Same window type choice as the guide dialog: a numeric type when isHideWhenScreenOff is
        // true, otherwise TYPE_SYSTEM_ALERT.
        wmParams.type = DeviceSettings.isHideWhenScreenOff() ? 2010
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // The window covers the whole screen so that taps outside the bubble reach windowView's
        // listener.
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.windowAnimations = 0;
        wmParams.dimAmount = 1f;

        wmParams.format = PixelFormat.TRANSLUCENT;
        windowView.setLayoutParams(wmParams);
        windowView.setKeyListener(new PopupKeyListener(this));
        contentView = windowView.findViewById(R.id.lay_dialog_window);
        // The bubble's own click listener takes taps on it, so windowView's listener only sees
        // taps outside the bubble.
        contentView.setOnClickListener(new PopupClickListener(this));
        windowView.setOnClickListener(new PopupOutsideClickListener(this));
        
        iconView = (ImageView) windowView.findViewById(R.id.iv_icon);
        timeView = (TextView) windowView.findViewById(R.id.tv_time);
        titleView = (TextView) windowView.findViewById(R.id.tv_title);
        messageView = (TextView) windowView.findViewById(R.id.tv_message);
        
        // The window is added once and hidden; later showing and hiding only toggle visibility
        // until removePopupView.
        this.service.windowManager.addView(windowView, wmParams);
        windowView.setVisibility(View.GONE);
    }
    
    /**
     * isOutside false means the user acted on the message: it is removed at its source by a
     * broadcast carrying its package, id, tag and key, dropped from EasyTouchService.messages and
     * cleared. isOutside true only clears the selection and keeps the message in the list.
     */
    public final void hidePopup(boolean isOutside) {  
        if (windowView != null) {
            // A failure while hiding the view is ignored, so the message state below is still
            // updated.
            try {
                windowView.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }
        if (!isOutside) {
            if (message != null) {
                Intent removeIntent = new Intent("com.calbevex.assistivetouch.command_remove_notification");
                removeIntent.putExtra("pkgName",message.packageName);
                removeIntent.putExtra("id",message.id);
                removeIntent.putExtra("tag",message.tag);
                removeIntent.putExtra("key",message.key);
                service.sendBroadcast(removeIntent);
                EasyTouchService.messages.remove(message);
                service.selectedMessage = null;
                message = null;
            }
        } else {
            service.selectedMessage = null;
            message = null;
        }
    }

    public final void showPopup(boolean isLeft, int x, int y,
            int paddingWidth, EasyTouchMessage message) {
        // A null message just hides the popup as if the user had tapped outside it.
        if (message == null) {
            hidePopup(true);
            return;
        } else {
            // The message shown before is dropped from EasyTouchService.messages when a new one
            // replaces it.
            if (this.message != null) {
                EasyTouchService.messages.remove(this.message);
            }
            this.message = message;
            try {
                PackageManager pm = service.getPackageManager();
                // This throws NameNotFoundException for a package that is not installed. The catch
                // then fills the views from the message alone, with no icon if the message has no
                // bitmap.
                ApplicationInfo ai = pm.getApplicationInfo(message.packageName, 0);
                // The message's own bitmap wins; otherwise the app icon is used, with bounds set
                // to 36 dp square.
                if (message.icon != null) {
                    iconView.setBackgroundDrawable(new BitmapDrawable(
                            service.getResources(), message.icon));
                } else {
                    Drawable icon = ai.loadIcon(pm);
                    icon.setBounds(0, 0, DisplayUtils.dpToPx(
                            service.getApplicationContext(), 36.0F),
                            DisplayUtils.dpToPx(service
                                    .getApplicationContext(), 36.0F));
                    iconView.setBackgroundDrawable(icon);
                }
                
                // An empty title falls back to the app label.
                if (TextUtils.isEmpty(message.title)) {
                    String title = ai.loadLabel(pm).toString();
                    titleView.setText(title);
                } else {
                    titleView.setText(message.title);
                }
                
                messageView.setText(message.subtitle);
                
                // Times show as HH:mm; a timestamp of zero or less shows nothing.
                if (message.timestamp<=0) {
                     timeView.setText("");
                  } else {
                     String formatTime = new SimpleDateFormat("HH:mm").format(new Date(message.timestamp));
                     timeView.setText(formatTime);
                  }   
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                iconView.setBackgroundDrawable(message.icon != null ? new BitmapDrawable(
                        service.getResources(), message.icon) : null);
                titleView.setText(message.title);
                messageView.setText(message.subtitle);
                timeView.setText(message.timestamp <= 0 ? "" : new SimpleDateFormat("HH:mm")
                        .format(new Date(message.timestamp)));
            }
        }
        // Width uses the shorter screen side, so it is the same in portrait and landscape, less
        // edgePadding plus paddingWidth on each side. For a side of 1080, padding of 18 and
        // paddingWidth of 100, the width is 1080 - 2*118 = 844.
        int[] size = ScreenSizeUtils.getScreenSize(service);
        int width = 0;
        if (size[0] > size[1]) {
            width = size[1];
        } else {
            width = size[0];
        }
        anchorY = y;
        width = width - (edgePadding + paddingWidth) * 2;
        int viewX;
        // On the left the bubble starts to the right of the anchor, so x 0 gives 0 + 100 + 18 =
        // 118. On the right the bubble ends edgePadding to the left of x.
        if (isLeft) {
            popupAnimation = "pop_leftup";
            viewX = x + paddingWidth + edgePadding ;
           
        } else {
            popupAnimation = "pop_rightup";
            viewX = x - edgePadding - width;
        }
        // The bubble is placed just below the anchor; PopupLayoutListener may move it above once
        // its height is known.
        int viewY = anchorY  + verticalOffset;

        AbsoluteLayout.LayoutParams layoutParams = (android.widget.AbsoluteLayout.LayoutParams) this.contentView
                .getLayoutParams();

        layoutParams.x = viewX;
        layoutParams.y = viewY;
        layoutParams.width = width;
        layoutParams.height = android.widget.AbsoluteLayout.LayoutParams.WRAP_CONTENT;

        this.contentView.setLayoutParams(layoutParams);
        // The listener needs the laid-out height, so it is attached here and removes itself after
        // one run.
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new PopupLayoutListener(this, size, paddingWidth, isLeft));
        windowView.setVisibility(View.VISIBLE);
        
        
    }

    /**
     * isShown is false when the view or any of its ancestors is hidden or not attached.
     */
    public final boolean isPopupShowing() {
        return windowView == null ? false : windowView.isShown();
    }
   
    /**
     * An error while removing a window that is not attached is logged, not thrown.
     */
    public final void removePopupView() {
        if (service.windowManager != null) {
            try {
               service.windowManager.removeView(windowView);
            } catch (Exception e) {
              e.printStackTrace();
            }
        }
    }
    
}
