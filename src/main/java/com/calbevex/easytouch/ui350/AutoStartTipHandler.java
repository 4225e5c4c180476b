/*
 * Turns handler messages into guide screens. what 20 to 23 start ETGuildTipActivity with types 15,
 * 17, 18 and 21. what 101 and 102 pass their own code as the type, and every other code is
 * dropped.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

final class AutoStartTipHandler extends Handler {
	final ETAutoStartTip tip;
	
	AutoStartTipHandler(ETAutoStartTip tip) {
		this.tip = tip;
			}
	public final void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case 20:
	        ETGuildTipActivity.start(tip.getApplicationContext(), 15);
			return;
		case 21:
	        ETGuildTipActivity.start(tip.getApplicationContext(), 17);
			return;
		case 22:
	        ETGuildTipActivity.start(tip.getApplicationContext(), 18);
			return;
		case 23:
	        ETGuildTipActivity.start(tip.getApplicationContext(), 21);
			return;
		case 101:
		case 102:
			ETGuildTipActivity.start(tip.getApplicationContext(), what);
			return;
		default:
			return;
		}
	}
}
