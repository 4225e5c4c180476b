/*
 * Handles the close button of one grid entry. It restarts the service's 30-second handler message
 * and warns when root is missing. For a valid position it starts a worker thread that checks
 * access and then removes the entry; an out-of-range position closes the window instead.
 */
package com.calbevex.assistivetouch.recenttask;

import android.content.Intent;
import android.widget.Toast;

import com.rootshell.core.LicenseManager;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.recenttask.adapter.OnItemCloseListener;
import com.calbevex.assistivetouch.recenttask.adapter.RecentTaskAdapter;

final class ItemKillListener implements OnItemCloseListener {
    final RecentTaskWindow parent;

	ItemKillListener(RecentTaskWindow recentTaskWindow) {
		parent = recentTaskWindow;
	}

	@Override
	public final void onItemClose(int position) {
		parent.service.handler.removeMessages(15);
		parent.service.handler.sendEmptyMessageDelayed(15, 30 * 1000);

		// Without root only a toast is shown; the rest of the method still runs.
		boolean hasroot = RootChecker.hasRoot();
		if (!hasroot) {
			Toast.makeText(parent.service, R.string.error_operation_need_root, Toast.LENGTH_LONG)
					.show();
		}
		RecentTaskAdapter adapter = (RecentTaskAdapter) parent.taskGrid.getAdapter();
		int realsize = adapter.getItems().size();
		// With 3 items, positions 0 to 2 go on, while position 3 falls through to hide.
		if (realsize > 0 && position < realsize) {
			Intent intent = (Intent) adapter.getItem(position);
			String packageName = intent.getComponent().getPackageName();
			new Thread(new KillTaskRunnable(this, LicenseManager.getInstance(), packageName, adapter,
					position)).start();
		} else {
			parent.hide();
		}
	}
}
