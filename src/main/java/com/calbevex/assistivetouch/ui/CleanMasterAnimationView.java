/*
 * An ImageView subclass whose two constructors pass straight to ImageView; it holds a 600 ms
 * duration, a 580 ms delay and a Handler, and adds no methods.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CleanMasterAnimationView extends ImageView {

	private long durationMs = 600;
	private long holdDelayMs = 580;

	private Handler handler = new Handler();

	public CleanMasterAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CleanMasterAnimationView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
}
