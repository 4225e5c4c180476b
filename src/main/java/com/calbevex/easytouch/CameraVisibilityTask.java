/*
 * Runnable posted one second after the float button is force-shown. It checks whether either
 * camera activity is running in the service's context. If one is, it hides the button again; if
 * neither is, it asks the service to ensure the panel is shown.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.camera.main.FullScreenCameraActivity;
import com.calbevex.assistivetouch.camera.main.PanelScreenCameraActivity;
import com.calbevex.assistivetouch.camera.utils.ActivityUtils;

final class CameraVisibilityTask implements Runnable {
	
	final ServiceBroadcastReceiver receiver;
	
	CameraVisibilityTask(ServiceBroadcastReceiver servicebroadcastreceiver)
	{
	    receiver = servicebroadcastreceiver;
	}

	@Override
	public final void run()
	{
	    boolean panelCameraRunning = ActivityUtils.isActivityRunning(receiver.service, PanelScreenCameraActivity.class.getName());
	    boolean fullScreenCameraRunning = ActivityUtils.isActivityRunning(receiver.service, FullScreenCameraActivity.class.getName());
	    if(panelCameraRunning || fullScreenCameraRunning)
	    {
	        // The float button may be null here, so it is checked before hiding.
	        if(receiver.service.floatButton != null)
	            receiver.service.floatButton.setVisibility(View.GONE);
	    } else
	    {
	        receiver.service.ensurePanelShown();
	    }
	}
}
