package com.calbevex.easytouch;

/**
 * Runnable posted half a second after the float button is shown; it asks the service to ensure its
 * panel is shown.
 */
final class ShowPanelTask implements Runnable {
	final ServiceBroadcastReceiver receiver;
	
	ShowPanelTask(ServiceBroadcastReceiver servicebroadcastreceiver)
	{
	    receiver = servicebroadcastreceiver;
	}

	@Override
	public final void run()
	{
	    receiver.service.ensurePanelShown();
	}
}
