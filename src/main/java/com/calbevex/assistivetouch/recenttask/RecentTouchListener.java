/*
 * Restarts the service's 30-second handler message on every touch of the task grid and consumes
 * move events, so the grid's own touch handling never receives them.
 */
package com.calbevex.assistivetouch.recenttask;

import android.view.MotionEvent;
import android.view.View;

final class RecentTouchListener implements View.OnTouchListener {
    final RecentTaskWindow dialog;

	RecentTouchListener(RecentTaskWindow recentTaskWindow) {
		dialog = recentTaskWindow;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		dialog.service.handler.removeMessages(15);
		dialog.service.handler.sendEmptyMessageDelayed(15, 30 * 1000);
		if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		} else {
			return false;
		}
	}

}
