/*
 * Runs on the service's handler after the access check; only a successful check flips the
 * adapter's edit mode.
 */
package com.calbevex.assistivetouch.recenttask;

final class LoadResultRunnable implements Runnable {
    final boolean loaded;
    final LoadTasksRunnable task;

    LoadResultRunnable(LoadTasksRunnable loadTasksRunnable, boolean loaded) {
		this.task = loadTasksRunnable;
		this.loaded = loaded;
	}

	@Override
	public final void run() {
		if (loaded) {
			task.adapter.setEditMode(!task.adapter.isEditMode());
		}
	}
}
