/*
 * Ends the guide by calling finishGuide on ETGuildTipActivity when its view is clicked.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;

final class GuildTipClickListener implements View.OnClickListener {
	final ETGuildTipActivity activity;
	GuildTipClickListener (ETGuildTipActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View view) {
		activity.finishGuide();
	}
}
