/*
 * Custom view that draws a clock face and hour and minute hands as drawables rotated around the
 * view centre, starting at the current time. ClockTouchListener, attached in the constructor,
 * writes the hand angles and the hour and minute fields while the user drags a hand. Drawable
 * bounds are set only on the first draw after construction or a size change, as signalled through
 * needsBounds. The face is scaled down, never up, when the view is smaller than its intrinsic
 * size, both when measuring and when drawing.
 */
package com.calbevex.simpletools.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.calbevex.simpletools.common.DrawableIds;

public class AnalogClock extends View {

    private Context context;
    private Drawable faceDrawable;
    private Drawable hourDrawable;
    Drawable minuteDrawable;
    private int faceWidth;
    private int faceHeight;
    int hour;
    int minute;
    /**
     * Angles are degrees clockwise from 12 o'clock and are what onDraw rotates by.
     */
    float hourAngle;
    float minuteAngle;
    boolean pmFlag = false;
    private boolean needsBounds;
    float touchX;
    float touchY;
    boolean draggingHour;
    boolean draggingMinute;
    ClockChangeListener changeListener;

    public AnalogClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalogClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.faceDrawable = this.context.getResources().getDrawable(DrawableIds.iconDownload);
        this.hourDrawable = this.context.getResources().getDrawable(DrawableIds.iconSuccess);
        this.minuteDrawable = this.context.getResources().getDrawable(DrawableIds.iconFailure);
        this.faceWidth = this.faceDrawable.getIntrinsicWidth();
        this.faceHeight = this.faceDrawable.getIntrinsicHeight();
        setLongClickable(true);
        // Add OnTouchListener to handle the touch event
        setOnTouchListener(new ClockTouchListener(this));
        Time now = new Time();
        now.setToNow();
        int hour = now.hour;
        // Converts to a 12-hour value, so 15 becomes 3.
        if (hour >= 12) {
            hour -= 12;
            pmFlag = false;
        }
        this.hour = hour;
        this.minute = now.minute;
        // Seconds move both hands fractionally: at 3:30:00 minuteFloat is 30, hourAngle is (3 +
        // 0.5) / 12 * 360 = 105 and minuteAngle is 180.
        final float minuteFloat = minute + now.second / 60f;
        hourAngle = ((hour + (minuteFloat / 60f)) / 12f) * 360f % 360;
        minuteAngle = minuteFloat / 60f * 360f;
        this.needsBounds = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Let's draw the clock
        boolean needsBounds = this.needsBounds;
        // The flag is cleared so later frames reuse the bounds, while the local copy still makes
        // this draw set them.
        if (needsBounds) {
            this.needsBounds = false;
        }
        int viewWidth = getRight() - getLeft();
        int viewHeight = getBottom() - getTop();
        int halfWidth = viewWidth / 2;
        int halfHeight = viewHeight / 2;
        Drawable face = this.faceDrawable;
        int faceWidth = face.getIntrinsicWidth();
        int faceHeight = face.getIntrinsicHeight();
        boolean needsRestore = false;
        // This only shrinks. With a 100x200 view and a 200x200 face, scale is min(0.5, 1) = 0.5
        // around the centre, so the whole face fits.
        if (viewWidth < faceWidth || viewHeight < faceHeight) {
            needsRestore = true;
            float scale = Math.min((float) viewWidth / faceWidth, (float) viewHeight / faceHeight);
            canvas.save();
            canvas.scale(scale, scale, halfWidth, halfHeight);
        }
        if (needsBounds) {
            // The face is centred at its intrinsic size; the canvas scale, not the bounds, handles
            // shrinking, and the hands are centred the same way.
            face.setBounds(halfWidth - (faceWidth / 2), halfHeight - (faceHeight / 2), halfWidth + (faceWidth / 2), halfHeight + (faceHeight / 2));
        }
        face.draw(canvas);
        //starts drawing of hour hand
        canvas.save();
        canvas.rotate(hourAngle, halfWidth, halfHeight);
        final Drawable hourHand = this.hourDrawable;
        if (needsBounds) {
            int w = hourHand.getIntrinsicWidth();
            int h = hourHand.getIntrinsicHeight();
            hourHand.setBounds(halfWidth - (w / 2), halfHeight - (h / 2), halfWidth + (w / 2), halfHeight + (h / 2));
        }
        hourHand.draw(canvas);
        canvas.restore();
        //starts drawing of minute hand
        canvas.save();
        canvas.rotate(minuteAngle, halfWidth, halfHeight);
        final Drawable minuteHand = this.minuteDrawable;
        if (needsBounds) {
            int w = minuteHand.getIntrinsicWidth();
            int h = minuteHand.getIntrinsicHeight();
            minuteHand.setBounds(halfWidth - (w / 2), halfHeight - (h / 2), halfWidth + (w / 2), halfHeight + (h / 2));
        }
        minuteHand.draw(canvas);
        canvas.restore();
        // Pops the scale save made above, keeping saves and restores balanced.
        if (needsRestore) {
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float scale = 1f;
        // Only a bounded spec can force shrinking. A 100-pixel width limit with a 200x150 face
        // gives scale 0.5 and a request of 100x75, which resolveSize then fits to each spec.
        if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < faceWidth) {
            scale = (float) widthSize / faceWidth;
        }
        if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < faceHeight) {
            scale = Math.min(scale, (float) heightSize / faceHeight);
        }
        int w = resolveSize((int) (faceWidth * scale), widthMeasureSpec);
        int h = resolveSize((int) (faceHeight * scale), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Makes the next onDraw recentre all three drawables for the new size.
        this.needsBounds = true;
    }

}
