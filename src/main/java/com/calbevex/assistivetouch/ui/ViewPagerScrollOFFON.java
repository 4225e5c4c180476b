/*
 * ViewPager that forwards scrollTo only while scrollEnabled is true; otherwise position changes
 * made through scrollTo are dropped.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ViewPagerScrollOFFON extends ViewPager {

	private boolean scrollEnabled = true;

	public ViewPagerScrollOFFON(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public void scrollTo(int x, int y) {
		if (this.scrollEnabled) {
			super.scrollTo(x, y);
		}
	}

}
