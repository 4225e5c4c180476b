/*
 * ImageView that draws its drawable rotated about the centre of the padded content area. It can
 * turn to a new angle either animated or at once. Both setters normalise the angle, record the
 * start angle and time, pick the shorter direction and set an end time. onDraw then works out
 * currentAngle from the elapsed time at 540 degrees per second, invalidating each frame until
 * endTime, and then snaps to the target.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class RotateImageView
		extends android.widget.ImageView {
	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int currentAngle = 0;

	private int previousAngle = 0;
	private int targetAngle = 0;
	private boolean clockwise = false;
	private long startTime = 0L;
	private long endTime = 0L;

	public final void animateToDegrees(int degrees) {
		int normalized;
		if (degrees >= 0) {
			normalized = degrees % 360;
		} else {
			// Java's % keeps the sign, so -90 % 360 is -90; adding 360 gives 270.
			normalized = degrees % 360 + 360;
		}
		// Asking for the current target again does nothing, so a running animation is not
		// restarted.
		if (normalized != this.targetAngle) {
			this.targetAngle = normalized;
			this.previousAngle = this.currentAngle;
			this.startTime = AnimationUtils.currentAnimationTimeMillis();
			// This gives the shortest signed turn. From 350 to 10: -340 + 360 = 20, clockwise.
			// From 0 to 300: 300 - 360 = -60, counter-clockwise.
			int diff = this.targetAngle - this.currentAngle;
			if (diff < 0) {
				diff += 360;
			}
			if (diff > 180) {
				diff -= 360;
			}
			this.clockwise = (diff >= 0);
			// rotation speed: 540 degrees per second
			this.endTime = (this.startTime + Math.abs(diff) * 1000 / 540);
			// Starts the stepping in onDraw; for example, a 90-degree turn lasts 90 * 1000 / 540 =
			// 166 ms.
			invalidate();
		}
	}

	public final void setDegreesImmediately(int degrees) {
		int normalized;
		if (degrees >= 0) {
			normalized = degrees % 360;
		} else {
			normalized = degrees % 360 + 360;
		}
		if (normalized != this.targetAngle) {
			this.targetAngle = normalized;
			this.previousAngle = this.currentAngle;
			this.startTime = AnimationUtils.currentAnimationTimeMillis();
			int diff = this.targetAngle - this.currentAngle;
			if (diff < 0) {
				diff += 360;
			}
			if (diff > 180) {
				diff -= 360;
			}
			this.clockwise = (diff >= 0);
			// With endTime equal to startTime, the next onDraw finds now >= endTime and jumps
			// straight to the target.
			this.endTime = this.startTime;
			invalidate();
		}
	}

	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		Rect bounds = drawable.getBounds();
		int drawableWidth = bounds.right - bounds.left;
		int drawableHeight = bounds.bottom - bounds.top;
		// With empty bounds nothing is drawn, and the angle is not advanced either.
		if ((drawableWidth == 0) || (drawableHeight == 0)) {
			return;
		}
		if (this.currentAngle != this.targetAngle) {
			long now = AnimationUtils.currentAnimationTimeMillis();
			if (now < this.endTime) {
				// The angle is recomputed from the start instead of being added up frame by frame,
				// so late frames do not slow it. For example, 100 ms counter-clockwise from 90
				// gives 90 - 54 = 36.
				int elapsed = (int) (now - this.startTime);
				int startAngle = this.previousAngle;
				if (!this.clockwise) {
					elapsed = -elapsed;
				}
				int angle = startAngle + elapsed * 540 / 1000;
				if (angle >= 0) {
					this.currentAngle = (angle % 360);
				} else
					this.currentAngle = (angle % 360 + 360);
				// Keeps redrawing until endTime has passed.
				invalidate();
			} else {
				this.currentAngle = this.targetAngle;
			}
		}
		int paddingLeft = getPaddingLeft();

		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		int contentWidth = getWidth() - paddingLeft - paddingRight;
		int contentHeight = getHeight() - paddingTop - paddingBottom;
		int saveCount = canvas.getSaveCount();
		canvas.translate(paddingLeft + contentWidth / 2, paddingTop + contentHeight / 2);
		// Canvas.rotate turns clockwise for positive degrees, so the negation turns the image
		// counter-clockwise by currentAngle on screen.
		canvas.rotate(-this.currentAngle);
		// Moving back by half the drawable's size puts its centre on the rotation pivot.
		canvas.translate(-drawableWidth / 2, -drawableHeight / 2);
		drawable.draw(canvas);
		// Undoes both translations and the rotation in one step.
		canvas.restoreToCount(saveCount);
	}
}
