package com.calbevex.assistivetouch.ui;

import android.view.View;

/**
 * A tap on the footer starts the same load that dragging up past the last item starts.
 */
final class PullDownClickListener implements View.OnClickListener {
	final PullDownView view;

	PullDownClickListener(PullDownView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The returned value is ignored; the call is made for the load it starts.
		view.canScrollUp();
	}
}
