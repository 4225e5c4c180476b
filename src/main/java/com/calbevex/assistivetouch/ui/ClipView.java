/*
 * Draws a semi-transparent overlay that leaves a square window clear, with a thin grey border
 * around it, and reports each finished draw to an optional ResultCallback. The inner getters give
 * the window's bounds as last computed by onDraw, so they are meaningful only after a draw.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calbevex.assistivetouch.helper.DisplayUtils;

public class ClipView extends View {
	/**
	 * mode is set only here; the other constructors leave it at 0, which onDraw sizes the same way
	 * as 1.
	 */
	public ClipView(Context context, int mode) {
		super(context);
		this.mode = mode;
	}

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private Paint maskPaint = new Paint();
	private Paint borderPaint = new Paint();
	private Paint extraPaint = new Paint();
	private int topOffset = 0;
	private double ratio = 0.75;
	private int clipWidth = -1;
	private int clipHeight = -1;
	private int cornerSize = -1;
	private int clipLeft = 0;
	private int clipTop = 0;
	private int strokeWidth = 1;
	private int maxSize = -1;
	private boolean manualPosition = false;
	private int mode;

	private ResultCallback listener;

	public final void clearListener() {
		this.listener = null;
	}

	public final int getTopOffset() {
		return topOffset;
	}

	public final void setTopOffset(int offset) {
		topOffset = offset;
	}

	public final void setListener(ResultCallback callback) {
		listener = callback;
	}

	/**
	 * With an 852 px clip and a 1 px stroke, the inner width is 850 and the left edge is clipLeft
	 * + 1.
	 */
	public final int getInnerWidth() {
		return clipWidth - strokeWidth * 2;
	}

	public final int getInnerHeight() {
		return clipHeight - strokeWidth;
	}

	public final int getLeftEdge() {
		return clipLeft + strokeWidth;
	}

	public final int getTopEdge() {
		return clipTop + strokeWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		if(mode==1){
			clipWidth = DisplayUtils.dpToPx(getContext(), 284);
			clipHeight = DisplayUtils.dpToPx(getContext(), 284);
		}
		else if(mode==0){
			clipWidth = DisplayUtils.dpToPx(getContext(), 284);
			clipHeight = DisplayUtils.dpToPx(getContext(), 284);
		}
		
		if (!this.manualPosition) {
			// Centres the window: a 1080 by 1920 view with an 852 px square (284dp at density 3)
			// gives clipLeft 114 and clipTop 534.
			clipLeft = (viewWidth - clipWidth) / 2;
			clipTop = (viewHeight - clipHeight) / 2;
		}

		// draw semi transparent mask
		this.maskPaint.setAlpha(112);
		canvas.drawRect(0f, topOffset, viewWidth, clipTop, this.maskPaint);
		canvas.drawRect(0f, clipTop, clipLeft, clipTop + clipHeight,
				this.maskPaint);
		canvas.drawRect(clipLeft + clipWidth, clipTop, viewWidth, clipTop
				+ clipHeight, this.maskPaint);
		canvas.drawRect(0f, clipTop + clipHeight, viewWidth, viewHeight,
				this.maskPaint);

		// draw clip border
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(0x70404040);
		borderPaint.setStrokeWidth(strokeWidth);

		canvas.drawRect(clipLeft, clipTop, clipLeft + clipWidth, clipTop
				+ clipHeight, borderPaint);

		// Called at the end of each draw, after the clip bounds have been recomputed.
		if (listener != null) {
			listener.onResult();
		}
	}
}
