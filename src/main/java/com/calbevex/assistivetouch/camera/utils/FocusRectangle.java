/*
 * View that shows focus feedback by swapping its background drawable. It uses one drawable while
 * focusing, another when focus fails, and none when cleared.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calbevex.assistivetouch.R;

public class FocusRectangle extends View {

	public FocusRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void showDrawable(int resId) {
		setBackgroundDrawable(getResources().getDrawable(resId));
	}

	public final void showFocusing() {
		showDrawable(R.drawable.focus_focusing);
	}



	public final void showFocusFailed() {
		showDrawable(R.drawable.focus_focus_failed);
	}



	/**
	 * Shows exactly the same drawable as showFocusFailed.
	 */
	public final void showFocusFailedAlt() {
		showDrawable(R.drawable.focus_focus_failed);
	}

	public final void clearFocusIndicator() {
		// A null background removes the indicator entirely.
		setBackgroundDrawable(null);
	}
}
