/*
 * Draws a round progress indicator: a background disc, then either a pie slice starting at
 * startAngle or a centred disc that grows with progress, then an optional centred label, an
 * optional centred icon and an outline on top. Styling is read once in the constructor from the
 * PROGRESS_PIE_VIEW attributes into four Paints. setProgress and setBackgroundColor change state
 * and call invalidate, and onMeasure fixes the diameter that onDraw lays out.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.calbevex.assistivetouch.AttrIds;
import com.calbevex.assistivetouch.R;

public class ProgressPieView extends View {
	/**
	 * Shared by all instances: it holds up to 8 typefaces keyed by asset font path, so a font file
	 * is loaded from assets again only after it drops out of the cache.
	 */
	private static LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(
			8);

	private int maxProgress = 100;
	int progress = 0;
	private int startAngle = -90;

	private boolean drawOutline = true;

	// In dp, 3 by default
	private float strokeWidth = 3.0f;

	private boolean showText = true;

	// In dp, 14 by default
	private float textSize = 14.0f;

	private boolean showIcon = true;
	private Drawable icon;
	private int fillMode = 0;

	private Paint backgroundPaint, strokePaint, progressPaint, textPaint;
	private RectF bounds;
	private Rect iconBounds;
	private String label;
	private int diameter;
	private String fontPath;
	private DisplayMetrics displayMetrics;

	private ListenerMarker listener;

	public static final int FILL_MODE_SLICE = 0;
	public static final int FILL_MODE_CIRCLE = 1;

	int startOffset = 25;
	private PieAnimHandler observer = new PieAnimHandler(ProgressPieView.this);

	public ProgressPieView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressPieView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The dp defaults are scaled to pixels before the attributes are read, because
		// getDimension also returns pixels, so both paths give pixel values. Example: 3 dp at
		// density 2 becomes 6 px.
		this.displayMetrics = context.getResources().getDisplayMetrics();

		// Convert dp values to pixel values
		this.strokeWidth *= displayMetrics.density;
		this.textSize *= displayMetrics.scaledDensity;

		TypedArray b = context.obtainStyledAttributes(attrs, AttrIds.PROGRESS_PIE_VIEW);
		Resources res = getResources();
		int backgroundColor = res.getColor(R.color.default_background_color);
		int progressColor = res.getColor(R.color.default_progress_color);
		int strokeColor = res.getColor(R.color.default_stroke_color);
		int textColor = res.getColor(R.color.default_text_color);

		// Attributes are read by index into AttrIds.PROGRESS_PIE_VIEW, so each index must match
		// that array's order.
		this.maxProgress = b.getInteger(4, this.maxProgress); // Defaults to 100
		this.progress = b.getInteger(3, this.progress);
		this.startAngle = b.getInt(5, this.startAngle);
		this.strokeWidth = b.getDimension(6, this.strokeWidth);
		this.fontPath = b.getString(12);
		this.textSize = b.getDimension(0, this.textSize);
		this.label = b.getString(2);
		this.drawOutline = b.getBoolean(10, this.drawOutline);
		this.showText = b.getBoolean(11, this.showText);
		this.icon = b.getDrawable(13);
		backgroundColor = b.getColor(7, backgroundColor);
		progressColor = b.getColor(8, progressColor);
		strokeColor = b.getColor(9, strokeColor);
		textColor = b.getColor(1, textColor);
		fillMode = b.getInteger(14, fillMode);
		b.recycle();

		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint.setColor(backgroundColor);
		this.backgroundPaint.setStyle(Paint.Style.FILL);

		this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.progressPaint.setColor(progressColor);
		this.progressPaint.setStyle(Paint.Style.FILL);

		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint.setColor(strokeColor);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setStrokeWidth(this.strokeWidth);

		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setColor(textColor);
		this.textPaint.setTextSize(this.textSize);
		this.textPaint.setTextAlign(Paint.Align.CENTER);

		this.bounds = new RectF();
		this.iconBounds = new Rect();
	}

	public final void setProgress(int i) {
		// Example: with maxProgress 100, the values 0 and 100 are accepted, while 101 and -1
		// throw.
		if (i > maxProgress || i < 0) {
			throw new IllegalArgumentException(String.format(
					"Progress (%d) must be between %d and %d", i, 0, maxProgress));
		} else {
			this.progress = i;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Offsets use integer halves: a width of 101 with a diameter of 96 gives an offset of 2.
		bounds.set(0, 0, diameter, diameter);
		// Center the rect on the view
		bounds.offset((getWidth() - diameter) / 2, (getHeight() - diameter) / 2);
		// Need to inset half the stroke width
		int inset = (int) ((this.strokePaint.getStrokeWidth() / 2) + 0.5f);
		// The inset is half the stroke width, rounded, so the outline stays inside the view.
		// Example: a 6 px stroke gives (6 / 2 + 0.5) = 3.5, cast to 3.
		bounds.inset(inset, inset); // using int to avoid fp errors in offset

		// Center coordinates
		float cx = bounds.centerX();
		float cy = bounds.centerY();

		// Draw the background
		canvas.drawArc(bounds, 0, 360, true, this.backgroundPaint);

		switch (fillMode) {
		case FILL_MODE_SLICE:
			// Computed in int before widening to float, so the angle is truncated. Example:
			// progress 33 of 100 gives 11880 / 100 = 118 degrees, not 118.8.
			float angle = (360 * this.progress) / this.maxProgress;
			canvas.drawArc(bounds, this.startAngle, angle, true,
					this.progressPaint);
			break;

		case FILL_MODE_CIRCLE:
			// The radius scales with progress, less the stroke width. Example: diameter 96,
			// progress 50 of 100 and stroke 6 give 48 * 0.5 + 0.5 - 6 = 18.5.
			canvas.drawCircle(cx, cy,
					(diameter / 2) * ((float) progress / maxProgress) + 0.5f
							- this.strokePaint.getStrokeWidth(),
					this.progressPaint);
			break;

		default:
			// Any fillMode other than 0 or 1 taken from the attribute throws on every draw.
			throw new IllegalArgumentException("Invalid Progress Fill = "
					+ fillMode);
		}

		// If there is text to be shown
		if (!TextUtils.isEmpty(label) && showText) {
			if (!TextUtils.isEmpty(fontPath)) {
				Typeface tf = typefaceCache.get(fontPath);
				if (tf == null) {
					if (getResources() != null) {
						final AssetManager assets = getResources().getAssets();
						if (assets != null) {
							tf = Typeface.createFromAsset(assets, fontPath);
							typefaceCache.put(fontPath, tf);
						}
					}
				}
				// code might fail if typeface could not be created
				textPaint.setTypeface(tf);
			}

			int x = (int) cx;
			// ascent is negative, so subtracting the mean of descent and ascent moves the baseline
			// down far enough to centre the text on cy.
			int y = (int) (cy - ((textPaint.descent() + textPaint.ascent()) / 2));

			canvas.drawText(label, x, y, this.textPaint);
		}

		if (icon != null && showIcon) {
			int w = icon.getIntrinsicWidth();
			// The icon is drawn as a square whose side is its intrinsic width, centred on the view
			// rather than on the inset bounds.
			iconBounds.set(0, 0, w, w);
			iconBounds.offset((getWidth() - w) / 2, (getHeight() - w) / 2);
			icon.setBounds(iconBounds);
			icon.draw(canvas);
		}

		// Draw the stroke over the progress/text
		if (drawOutline) {
			canvas.drawOval(bounds, this.strokePaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Asks for 96 px each way; resolveSize keeps that unless the spec is EXACTLY, or AT_MOST a
		// smaller size.
		int w = 96;
		int h = w;
		w = resolveSize(w, widthMeasureSpec);
		h = resolveSize(h, heightMeasureSpec);

		// Always make a square, so find the minimum dimension
		this.diameter = Math.min(w, h);
		setMeasuredDimension(w, h);
	}

	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundPaint.setColor(backgroundColor);
		invalidate();
	}

}
