/*
 * A one-shot layout listener: on the first global layout it removes itself from pictureView's
 * observer and does nothing else.
 */
package com.calbevex.easytouch.ui350;

import android.view.ViewTreeObserver;

final class ClipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ClipPictureActivity activity;
	ClipLayoutListener (ClipPictureActivity activity) {
		this.activity = activity;
	}
	public final void onGlobalLayout() {
		activity.pictureView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

	}
}
