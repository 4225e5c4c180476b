/*
 * Lets the user drag an AnalogClock's hands. A press picks the minute hand, or failing that the
 * hour hand, when the touch lies close to it. Moves set that hand's angle to the finger's
 * direction from the centre and recompute the clock's hour and minute, and a release stops
 * dragging. All state lives in the clock's fields (touch point, dragging flags and angles), which
 * onDraw also reads.
 */
package com.calbevex.simpletools.common.ui;

import android.view.MotionEvent;
import android.view.View;

// Touch listener that lets the user drag the clock hands
final class ClockTouchListener implements View.OnTouchListener {

    final AnalogClock clock;

    ClockTouchListener(AnalogClock clock) {
        this.clock = clock;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int viewWidth = this.clock.getRight() - this.clock.getLeft();
                int viewHeight = this.clock.getBottom() - this.clock.getTop();
                int halfWidth = viewWidth / 2;
                int halfHeight = viewHeight / 2;
                this.clock.touchX = ev.getX();
                this.clock.touchY = ev.getY();
                // taking the angle of the point pressed
                double angle = Math.toDegrees(Math.atan((clock.touchY - halfHeight) / (clock.touchX - halfWidth)));
                if ((clock.touchX - halfWidth) >= 0) {
                    angle += 90;
                } else {
                    angle += 270;
                }
                // finding out whether the point pressed is near the minute hand
                if (Math.abs(angle - clock.minuteAngle) < 90) {
                    double slope = -Math.tan(Math.toRadians(90 - clock.minuteAngle));
                    double c = halfHeight - clock.touchY + slope * (clock.touchX - halfWidth);
                    double distance = Math.abs(c) / Math.sqrt(Math.pow(slope, 2) + 1);
                    // close enough to the hand: start dragging it
                    System.out.println("d=" + distance);
                    if (distance < clock.minuteDrawable.getIntrinsicWidth() / 2) {
                        this.clock.draggingMinute = true;
                    }
                }
                // The minute hand wins when both qualify; the hour test runs only if no minute
                // drag began.
                if (!this.clock.draggingMinute) {
                    // finding out whether the point pressed is near the hour hand
                    if (Math.abs(angle - clock.hourAngle) < 90) {
                        double slope = -Math.tan(Math.toRadians(90 - this.clock.hourAngle));
                        double c = halfHeight - clock.touchY + slope * (clock.touchX - halfWidth);
                        double distance = Math.abs(c) / Math.sqrt(Math.pow(slope, 2) + 1);
                        // close enough to the hand: start dragging it
                        if (distance < this.clock.minuteDrawable.getIntrinsicWidth() / 2) {
                            this.clock.draggingHour = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                System.out.println("ACTION_UP");
                this.clock.draggingMinute = false;
                this.clock.draggingHour = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.clock.draggingMinute || this.clock.draggingHour) {
                    viewWidth = this.clock.getRight() - this.clock.getLeft();
                    viewHeight = this.clock.getBottom() - this.clock.getTop();
                    halfWidth = viewWidth / 2;
                    halfHeight = viewHeight / 2;
                    float x = ev.getX();
                    float y = ev.getY();
                    angle = Math.toDegrees(Math.atan((y - halfHeight) / (x - halfWidth)));
                    if ((x - halfWidth) >= 0) {
                        angle += 90;
                    } else {
                        angle += 270;
                    }
                    if (this.clock.draggingMinute) {
                        this.clock.minuteAngle = (float) angle;
                    } else {
                        this.clock.hourAngle = (float) angle;
                    }
                    // derive hour and minute from the hand angles
                    this.clock.minute = (int) (60 * (this.clock.minuteAngle / 360));
                    this.clock.hour = (int) (12 * (this.clock.hourAngle / 360));
                    this.clock.invalidate();
                    if (clock.changeListener != null) {
                        // the listener interface declares no callback
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
