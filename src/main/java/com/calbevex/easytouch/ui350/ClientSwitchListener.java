/*
 * Debounces switch changes: each call drops any queued message 8 and queues a new one carrying the
 * boolean after 500 ms, so quick toggles produce one message holding the last state.
 */
package com.calbevex.easytouch.ui350;

import android.os.Message;

import com.rey.material.widget.h;

final class ClientSwitchListener implements h {
	final ClientMainActivity activity;
	
	ClientSwitchListener(ClientMainActivity aClientMainActivity) {
		super();
		this.activity = aClientMainActivity;
	}
	
    public final void a(boolean status) {
        // Removing first keeps at most one message 8 pending, e.g. three toggles within 500 ms
        // deliver only the third value.
        activity.handler.removeMessages(8);
        Message m = activity.handler.obtainMessage(8);
        m.obj = status;
        activity.handler.sendMessageDelayed(m, 500l);
    }
}
