/*
 * Grid touch callback that posts message 1001 to the owning adapter's handler when one is set, and
 * returns false on every call.
 */
package com.calbevex.assistivetouch.adapter;

import com.calbevex.assistivetouch.ui.BoolCheck;

final class AppGridCallback implements BoolCheck {

	final AppListAdapter2 owner;

	AppGridCallback(AppListAdapter2 owner){
		this.owner = owner;
	}
	public final boolean check() {
		if(owner.handler != null){
			owner.handler.sendEmptyMessage(1001);
		}
		return false;
	}

}
