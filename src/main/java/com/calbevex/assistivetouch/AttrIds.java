package com.calbevex.assistivetouch;

/**
 * Attribute arrays of the app's own views, as aapt lays them out in R.styleable.
 */
public final class AttrIds {

	/**
	 * android:textSize, android:textColor, android:text, then pieview_progress, max, startAngle,
	 * strokeWidth, backgroundColor, progressColor, strokeColor, showStroke, showText, typeface,
	 * image and progressFillType.
	 */
	public static final int[] PROGRESS_PIE_VIEW = R.styleable.ProgressPieView;
}
