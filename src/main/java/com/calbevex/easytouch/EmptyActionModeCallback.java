/*
 * An ActionMode.Callback whose onCreateActionMode returns false, which makes the platform abort
 * the action mode before it starts, so no contextual bar appears; the other callbacks do nothing.
 */
package com.calbevex.easytouch;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class EmptyActionModeCallback implements ActionMode.Callback {
	final AppLauncherSelectActivity activity;
	
	EmptyActionModeCallback(AppLauncherSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}
	
	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return false;
	}
	
	@Override
	public final void onDestroyActionMode(ActionMode mode) {
	}
	
	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}
}
