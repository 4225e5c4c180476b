/*
 * Turns gestures on one main-panel item into service actions, reading the item's mode, view and
 * longPressed flag from its MainPanelTouchListener. Each down restarts a 30-second delayed message
 * 15 on the service handler and may vibrate, depending on the mode and device model. A tap-up goes
 * straight to the service's onClick. A long press in mode 7 toggles recent apps when the main
 * custom panel is active; in other modes it calls the service's onLongClick.
 */
package com.calbevex.assistivetouch.adapter;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.analytics.tracker.AnalyticsTracker;
import com.events.tracker.EventTracker;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.helper.Haptics;
import com.calbevex.assistivetouch.theme.ServiceSetupHelper;
import com.calbevex.easytouch.EasyTouchAccessibilityService;

import java.util.HashMap;

final class MainPanelGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final MainPanelTouchListener touchListener;
	MainPanelGestureListener(MainPanelTouchListener listener){
		touchListener = listener;
	}
	public final boolean onDown(MotionEvent ev){
		// restart the delayed message 15 on every touch
		touchListener.panelAdapter.service.handler.removeMessages(15);
		touchListener.panelAdapter.service.handler.sendEmptyMessageDelayed(15, 30000L);
		// Mode 7 always vibrates. Mode 6 vibrates, except on the two listed models, where it
		// vibrates only if haptic feedback is off or the accessibility service is not enabled. All
		// other modes skip vibration here.
		if(touchListener.mode != 7)
    	{
    		if(touchListener.mode == 6)
    		{
		    	if ( Build.MODEL.equals("Lenovo S810t") || Build.MODEL.startsWith("vivo X3S") )
	    		{
		    		if (!Haptics.isHapticFeedbackEnabled(touchListener.panelAdapter.service) 
		    		 || !ServiceSetupHelper.isAccessibilityServiceEnabled(touchListener.panelAdapter.service, touchListener.panelAdapter.service.getPackageName(), EasyTouchAccessibilityService.class.getName()))
		    		{
		    			Haptics.vibrateIfEnabled(touchListener.panelAdapter.service.getApplicationContext());
		    		}
	    		}
	    		else
	    			Haptics.vibrateIfEnabled(touchListener.panelAdapter.service.getApplicationContext());
    		}
    	}
    	else{
            Haptics.vibrateIfEnabled(touchListener.panelAdapter.service.getApplicationContext());
    	}
	    return super.onDown(ev);
    }
	public final boolean onSingleTapConfirmed(MotionEvent ev){
	    return false;
    }
	/**
	 * The service click fires on tap-up, without waiting for double-tap confirmation.
	 */
	public final boolean onSingleTapUp(MotionEvent ev){
		touchListener.panelAdapter.service.onClick(touchListener.view);
	    return false;
    }
	public final void onLongPress(MotionEvent ev){
		super.onLongPress(ev);
		// If the touch listener's longPressed flag is set, the long press does nothing; this class
		// never changes that flag.
		if(!touchListener.longPressed)
		{
			if(touchListener.mode == 7){
				// `!false != x` reduces to x, so this branch runs only while the main custom panel
				// is active.
				if(!false != touchListener.panelAdapter.service.isMainCustomPanelActive())
				{
					// The panel is hidden before recent apps are toggled; if toggling throws, the
					// service schedules a delayed refresh instead.
					touchListener.panelAdapter.service.hidePanel(true);
					try{
						DeviceController.getInstance();
						touchListener.panelAdapter.service.getApplicationContext();
						DeviceController.toggleRecentApps();
					}catch (Exception e){
				        e.printStackTrace();
						touchListener.panelAdapter.service.postDelayedRefresh();
			        }
					Haptics.vibrateIfEnabled(touchListener.panelAdapter.service.getApplicationContext());
					// The same "homelong" type is reported to both trackers under the
					// mainpanel_click event.
					String event="homelong";
					HashMap<String, String> map= new HashMap<String, String>();
					map.put("type", event);
					AnalyticsTracker.onEvent(touchListener.panelAdapter.service.getApplicationContext(), "mainpanel_click", map);
					EventTracker.onEvent(touchListener.panelAdapter.service.getApplicationContext(), "mainpanel_click", event);
				}
			}else{
				touchListener.panelAdapter.service.onLongClick(touchListener.view);
			}
		}
	}
}
