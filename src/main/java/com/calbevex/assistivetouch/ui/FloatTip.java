/*
 * showText sets the message, show attaches the one reused view to the window manager and schedules
 * hideRunnable, and hide removes both. Because the view is shared, a show made while a tip is up
 * first takes the old tip down.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DisplayUtils;

/**
 * A toast of the app's own, for ROMs that hold back the system's toasts (MIUI): the framed text is
 * shown in a floating window of the kind the button uses and taken away again after two seconds.
 */
public class FloatTip {

    private static final long DURATION = 2000L;

    private final WindowManager windowManager;
    private final View view;
    private final TextView textView;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public FloatTip(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = LayoutInflater.from(context).inflate(R.layout.service_float_tip, null);
        textView = (TextView) view.findViewById(R.id.tv_floattip_text);
    }

    public final FloatTip showText(String text) {
        textView.setText(text);
        return this;
    }

    public final void show() {
        // Calling hide first avoids adding a view that still has a parent, which addView would
        // reject. It also drops any pending timer, so the new text gets its full two seconds.
        hide();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // This window type needs the overlay permission; without it addView throws, and the catch
        // below only prints the error.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // The window takes neither focus nor touches, so taps pass through to whatever lies
        // beneath it, as they do with a toast.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = DisplayUtils.dpToPx(view.getContext(), 64.0F);
        try {
            windowManager.addView(view, params);
            view.postDelayed(hideRunnable, DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void hide() {
        view.removeCallbacks(hideRunnable);
        // getParent is non-null only while the view is attached, so hide may be called any number
        // of times, including from the timer after a manual hide.
        if (view.getParent() != null) {
            try {
                windowManager.removeView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
