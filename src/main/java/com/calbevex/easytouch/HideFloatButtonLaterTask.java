/*
 * Delayed runnable that hides the service's float button, if one exists, after the app-hide
 * broadcast closes the panel.
 */
package com.calbevex.easytouch;

import android.view.View;

final class HideFloatButtonLaterTask implements Runnable {
	final ServiceBroadcastReceiver receiver;
	
    HideFloatButtonLaterTask(ServiceBroadcastReceiver servicebroadcastreceiver)
	{
	    receiver = servicebroadcastreceiver;
	}

	@Override
	public final void run()
	{
		if(receiver.service.floatButton != null)
		{
			receiver.service.floatButton.setVisibility(View.GONE);
		}
	}
}
