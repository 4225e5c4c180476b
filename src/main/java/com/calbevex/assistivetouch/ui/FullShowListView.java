/*
 * List view that measures the height of all its rows instead of a scrolling viewport, using an
 * AT_MOST spec with the largest size a MeasureSpec can hold.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FullShowListView extends ListView {

	public FullShowListView(Context context) {
		super(context);
	}

	public FullShowListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FullShowListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
		        MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
