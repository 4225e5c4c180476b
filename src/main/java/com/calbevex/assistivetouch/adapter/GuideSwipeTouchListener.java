/*
 * Feeds the touch events of one guide panel view to a GestureDetector, whose GuideGestureListener
 * reads this object's fields.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calbevex.assistivetouch.ui.ViewPager;

final class GuideSwipeTouchListener
  implements View.OnTouchListener
{
    final GuidePanelAdapter adapter;
    GestureDetector detector;
    final int mode;
    final ViewPager pager;
    /**
     * Read by onLongPress, which skips its action when this is true; onFling resets it to false.
     */
    boolean swiped = false;
    final View view;
    
    GuideSwipeTouchListener(GuidePanelAdapter adapter, int mode, ViewPager pager, View view)
    {
        this.adapter = adapter;
        this.mode = mode;
        this.pager = pager;
        this.view = view;
        this.detector = new GestureDetector(adapter.context, new GuideGestureListener(this));
    }
    
    @Override
    public final boolean onTouch(View touchedView, MotionEvent event)
    {
        if (event != null)
        {
            try
            {
                return this.detector.onTouchEvent(event);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // A null event, or an exception thrown by the detector, still reports the event as
        // consumed.
        return true;
    }
}
