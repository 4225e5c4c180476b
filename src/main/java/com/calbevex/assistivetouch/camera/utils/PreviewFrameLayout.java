/*
 * ViewGroup whose required FrameLayout child, id fl_frame, is looked up when inflation finishes,
 * measured to exactly this view's size and placed at the origin. Pressed-state changes from
 * drawableStateChanged go to an optional OnPreviewPressedListener. A press is reported
 * immediately, and a release is posted through PreviewPressedRunnable. Both listener and pressed
 * are public fields, so outside code can replace the listener or reset the remembered state
 * directly.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calbevex.assistivetouch.R;

//预览Layout，用作摄像头onPreview页面的容器
public class PreviewFrameLayout extends ViewGroup {
 
    private double aspectRatio;
    private final DisplayMetrics displayMetrics;
    private FrameLayout frame;
    private PreviewCallback callback;
    public OnPreviewPressedListener listener;
    public boolean pressed;

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.aspectRatio = (double) 4.0F / (double) 3.0F;
        this.displayMetrics = new DisplayMetrics();
        // The window-service lookup is skipped in edit mode, so the layout editor can render the
        // view without a real display.
        if (!isInEditMode()) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(this.displayMetrics);
        }

    }

    void notifyPressed(boolean isPressed) {
        if (this.listener != null) {
        	this.listener.onPressedChanged(this, isPressed);
        }

    }

    public final void setListener(OnPreviewPressedListener listener) {
        this.listener = listener;
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean isPressed = this.isPressed();
        // Only changes between pressed and not pressed reach the listener; pressed holds the last
        // reported value.
        if (isPressed != this.pressed) {
            if (!isPressed) {
            	PreviewPressedRunnable runnable = new PreviewPressedRunnable(this, isPressed);
                // A release is delivered later through the message queue, while a press is
                // delivered synchronously below.
                this.post(runnable);
            } else {
                this.notifyPressed(isPressed);
            }

            this.pressed = isPressed;
        }

    }

    protected void onFinishInflate() {
        this.frame = (FrameLayout) this.findViewById(R.id.fl_frame);
        // Inflation fails immediately if the layout has no child with this id.
        if (this.frame == null) {
            throw new IllegalStateException("must provide child with id as \"frame\"");
        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {  
        int width = this.getWidth();  
        int height = this.getHeight();  
        FrameLayout frameTemp = this.frame;
        if (this.frame != null) {  
            int padding = frameTemp.getPaddingLeft() + frame.getPaddingRight(); 
            int verticalPadding = frameTemp.getPaddingBottom() + frameTemp.getPaddingTop(); 
            // Subtracting and adding the padding cancel out, so the child gets exactly this view's
            // size, e.g. 720 x 1280.
            int scaledWidth = width - padding + padding;  
            int scaledHeight = height - verticalPadding + verticalPadding;  
            this.frame.measure(MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.EXACTLY));  
            // The child sits at the container's top-left.
            this.frame.layout(0, 0, scaledWidth, scaledHeight);  
        }  

    }

    public boolean performClick() {
        return super.performClick();
    }
}
