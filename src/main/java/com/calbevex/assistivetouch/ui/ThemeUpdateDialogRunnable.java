/*
 * Posted from the update check thread to show, on the handler's thread, a dialog listing the
 * themes with diff updates.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;

import com.calbevex.assistivetouch.device.ThemeDownloadHelper;
import com.calbevex.assistivetouch.helper.ResourceHelper;

import java.util.ArrayList;

final class ThemeUpdateDialogRunnable implements Runnable {
	final ThemeUpdateCheckThread parent;
	final ArrayList updates;
	
	ThemeUpdateDialogRunnable(ThemeUpdateCheckThread parent, ArrayList updates) {
		this.parent = parent;
		this.updates = updates;
	}

	@Override
	public final void run() {
		ThemeDownloadHelper.getInstance();
		Context context = this.parent.context;
		ArrayList updateList = this.updates;
		// The dialog style is looked up by name at run time through ResourceHelper.
		new ThemeUpdateDialog(
			context, 
			ResourceHelper.getIdentifier(this.parent.context, "style", "MyDialog"), 
			updateList
		).show();
	}
}
