/*
 * Feeds each touch on one main-panel view into a GestureDetector, whose MainPanelGestureListener
 * reads this listener's mode, view and longPressed flag. A touch is reported as consumed when the
 * event is null or when gesture processing throws.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class MainPanelTouchListener implements View.OnTouchListener
{
	final MainPanelAdapter panelAdapter;
	final int mode;
	final View view;
	GestureDetector gestureDetector;
	boolean longPressed;
	
	MainPanelTouchListener(MainPanelAdapter adapter, int m, View v)
	{
		panelAdapter = adapter;
		mode = m;
		view = v;
		// longPressed starts false, so the gesture listener handles long presses until something
		// else sets the flag.
		longPressed = false;
		gestureDetector = new GestureDetector(panelAdapter.service, new MainPanelGestureListener(this));	
	}
	
	@Override
    public final boolean onTouch(View v, MotionEvent event){
	    try{
	    	if(event!=null)
	    		return gestureDetector.onTouchEvent(event);
	    	
	    	return true;
    	}catch (Exception e){
	        e.printStackTrace();
        }
	    return true;
    }

}
