/*
 * Owns the one floating assistive button window. show() builds it on the first call as a
 * system-alert overlay sized from resources and the user's size setting, places it near the
 * top-left inside the screen, themes it and wires its gesture listeners; later calls only re-theme
 * and unhide it. A double tap on the button leads to showNotification(), which posts a persistent
 * notification and hides the button, and cancelNotification() removes that notification by the
 * same id. removeView() detaches the window so the next show() rebuilds it, and
 * applyTransparency() must only run once show() has created the button.
 */
package com.calbevex.assistivetouch.floatui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.simpletools.common.pref.PrefHelper;

public class FloatButtonManager {
    /**
     * Shared instance; getInstance() keeps the context from its first call and ignores the
     * argument on later calls.
     */
    private static FloatButtonManager instance = null;
    private static final String TAG = FloatButtonManager.class.getSimpleName();
    Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Null until the first show() and again after a successful removeView(); show() checks it to
     * choose between building the window and reusing it.
     */
    public FloatImageButton floatButton = null;
    Handler handler = new Handler();


    private FloatButtonManager(Context context) {
        this.context = context;
        windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    public static FloatButtonManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatButtonManager(context);
        }
        return instance;
    }

    public final void applyTransparency() {
        DeviceSettings.getInstance();
        // The stored value is raised by 25 before use, so with nothing saved the background alpha
        // is 51 + 25 = 76 out of 255.
        int alpha = PrefHelper.getInt("alpha", 51) + 25;

        // Throws if floatButton is still null, so this needs a prior show().
        floatButton.getButton().getBackground().setAlpha(alpha);
    }

    public final void show() {
        if (floatButton == null) {
            // Fresh service lookup that shadows the field set in the constructor; both refer to
            // the same window service.
            final WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            DeviceSettings.getInstance();

            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            // Touches outside the button go on to the windows beneath, and the button never takes
            // key focus.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            floatButton = new FloatImageButton(context, windowManager);
            floatButton.setTouchCallback(new FloatButtonListener(FloatButtonManager.this));

            // Half the resource size plus the user's size setting; for example 100 px and 20 px
            // give a base of 70 px, and a dot margin of 8 px then gives 86 px per side below.
            final int baseSize = context.getResources().getDimensionPixelSize(R.dimen.size_float_button) / 2 + DeviceSettings.getFloatButtonSize(context);
            layoutParams.width = floatButton.getDotMargin() * 2 + baseSize;
            layoutParams.height = floatButton.getDotMargin() * 2 + baseSize;
            layoutParams.format = PixelFormat.TRANSLUCENT;

            // With top-left gravity, x and y are offsets from the screen's top-left corner.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.windowAnimations = android.R.style.Animation_Toast;

            int lastX = PrefHelper.getInt("float_button_x", -1);
            int lastY = PrefHelper.getInt("float_button_y", -1);

            // The screen size read here bounds the position clamps that follow.
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            if (lastX == -1 && lastY == -1) {
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
            }

            // start at the left edge, 250px from the top, kept inside the screen
            int realX = floatButton.getEdgeMargin();
            // Rightmost allowed x; on a 1080 px wide screen with a 70 px base and a 10 px edge
            // margin, maxX is 1080 - 70 - 10 = 1000.
            int maxX = metrics.widthPixels - baseSize - floatButton.getEdgeMargin();
            // The bottom limit also leaves room for the top offset as well as the edge margin.
            int maxY = metrics.heightPixels - baseSize - floatButton.getEdgeMargin() - floatButton.getTopOffset();

            if (realX < floatButton.getEdgeMargin()) {
                realX = floatButton.getEdgeMargin();
            } else if (realX > maxX) {
                realX = maxX;
            }
            int realY = 250;
            // The fixed 250 px start is pulled up to maxY on a very short screen, so the button
            // stays visible.
            if (realY < floatButton.getEdgeMargin()) {
                realY = floatButton.getEdgeMargin();
            } else if (realY > maxY) {
                realY = maxY;
            }
            // Second clamp keeps a dot margin clear on both sides; with maxY 1800 and a dot margin
            // of 8 the upper bound becomes 1800 - 16 = 1784.
            if (realY < floatButton.getDotMargin()) {
                realY = floatButton.getDotMargin();
            } else if (realY > maxY - floatButton.getDotMargin() * 2) {
                realY = maxY - floatButton.getDotMargin() * 2;
            }

            layoutParams.x = realX;
            layoutParams.y = realY;

            // A themed drawable that fails to load is only logged, so the window is still added
            // with the button's existing background.
            try {
                floatButton.getButton().setBackgroundDrawable(
                        ThemeManager.getInstance().loadDrawableFromResources(context,
                                "drawable", "selector_btn_assistive"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // touch events
            floatButton.setMoveListener(new FloatHideListener(FloatButtonManager.this));
            // The double-tap listener set here vibrates and swaps the button for the return
            // notification.
            floatButton.setDragListener(new FloatMinimizeListener(FloatButtonManager.this));
            floatButton.setHomeListener(new FloatDismissListener(FloatButtonManager.this));

            // The view is added to the window manager only on creation; later calls reuse it.
            windowManager.addView(floatButton, layoutParams);

        } else {
            // The drawable is reloaded on every show, so the current theme applies when the button
            // reappears.
            try {
                floatButton.getButton().setBackgroundDrawable(
                        ThemeManager.getInstance().loadDrawableFromResources(context,
                                "drawable", "selector_btn_assistive"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatButton.setVisibility(View.VISIBLE);
        }

        // These steps run on both paths, and applyTransparency() comes last because the background
        // drawable was just replaced and needs the stored alpha applied to it.
        floatButton.setRedDotVisible(false);
        floatButton.disableAnimation();
        applyTransparency();
    }

    public final void showNotification() {
        Intent showIntent = new Intent("com.calbevex.easytouch.guide.notification.button.show");
        // Current time used as the request code, so each call gets its own broadcast
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras if a code repeats.
        PendingIntent showPendingIntent = PendingIntent.getBroadcast(context,
                (int) System.currentTimeMillis(), showIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // send notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setSmallIcon(R.drawable.ic_notification);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);
        builder.setLargeIcon(bitmap);
        builder.setContentTitle(context.getResources().getString(
                R.string.easy_touch_in_here));
        builder.setContentText(context.getResources().getString(
                R.string.click_here_back_to_screen));
        builder.setContentIntent(showPendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setTicker(context.getResources().getString(
                R.string.easy_touch_in_here));
        // Tapping does not dismiss the notification; it stays until cancelNotification() removes
        // it by the same id.
        builder.setAutoCancel(false);
        Notification notification = builder.build();

        if (notification != null) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id, so repeated calls replace one notification instead of stacking them;
            // cancelNotification() relies on the same value.
            manager.notify(30002, notification);
        }

        // Hiding only sets the view to GONE and keeps it attached, so show() can bring it back
        // without rebuilding.
        hide();
    }

    public final void cancelNotification() {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Same id as showNotification(); cancelling when nothing is posted has no effect.
        manager.cancel(30002);
    }

    public final void hide() {
        if (floatButton != null) {
            floatButton.setVisibility(View.GONE);
        }
    }

    /**
     * If removeView throws, the error is logged and floatButton stays non-null, so the next show()
     * reuses the old view instead of rebuilding it.
     */
    public final void removeView() {
        synchronized (this) {
            try {
                if (windowManager != null && floatButton != null) {
                    windowManager.removeView(floatButton);
                    floatButton = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
