/*
 * Closes the recent-task window when the back key (key code 4) arrives and consumes that event;
 * any other key is passed on unhandled.
 */
package com.calbevex.assistivetouch.recenttask;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    final RecentTaskWindow dialog;

	BackKeyListener(RecentTaskWindow recentTaskWindow) {
		this.dialog = recentTaskWindow;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (4 == keyCode) {
			dialog.hide();
			return true;
		} else {
			return false;
		}
	}
}
