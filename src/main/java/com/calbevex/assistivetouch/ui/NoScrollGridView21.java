/*
 * The same full-height grid as NoScrollGridView, with a ripple selector on API 21 and later and a
 * transparent one below that.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

import com.calbevex.assistivetouch.R;

public class NoScrollGridView21 extends GridView {
	public NoScrollGridView21(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Build.VERSION.SDK_INT >= 21)
			setSelector(R.drawable.ripple_colorbg_rectangle);
		else
			setSelector(R.drawable.transparent);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifted right by 2 so the size fits below the two mode bits at the top of a measure
		// spec.
		int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
