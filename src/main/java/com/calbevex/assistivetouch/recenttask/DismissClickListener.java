package com.calbevex.assistivetouch.recenttask;

import android.view.View;

/**
 * Consumes clicks inside the dialog, so only clicks outside it reach ToggleClickListener.
 */
final class DismissClickListener implements View.OnClickListener {
    final RecentTaskWindow dialog;

	DismissClickListener(RecentTaskWindow recentTaskWindow) {
		dialog = recentTaskWindow;
	}

	@Override
	public final void onClick(View view) {
		// Swallows clicks on the dialog so they don't dismiss the window
	}
}
