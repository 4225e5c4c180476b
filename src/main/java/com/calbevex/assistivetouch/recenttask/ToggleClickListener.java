/*
 * Handles a tap on the full-screen window. In edit mode it first leaves edit mode and closes the
 * window only when no entries remain. Otherwise, or when there is no adapter, it closes the
 * window.
 */
package com.calbevex.assistivetouch.recenttask;

import android.view.View;

import com.calbevex.assistivetouch.recenttask.adapter.RecentTaskAdapter;

final class ToggleClickListener implements View.OnClickListener {
    final RecentTaskWindow dialog;

	ToggleClickListener(RecentTaskWindow recentTaskWindow) {
		dialog = recentTaskWindow;
	}

	@Override
	public final void onClick(View v) {
		RecentTaskAdapter adapter = (RecentTaskAdapter) dialog.taskGrid.getAdapter();
		if (adapter != null) {
			if (adapter.isEditMode()) {
				adapter.setEditMode(false);
				if (adapter.getCount() <= 0) {
					dialog.hide();
				}
			} else {
				dialog.hide();
			}
		} else {
			dialog.hide();
		}
	}
}
