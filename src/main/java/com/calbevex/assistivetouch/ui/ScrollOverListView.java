/*
 * Routes a ListView's touches through a TouchInterceptor before normal scrolling. Each down is
 * recorded and reported, and each move may be consumed by the interceptor outright. Otherwise an
 * upward drag while the last item is fully shown asks the interceptor whether to take it. Anything
 * not consumed updates the last Y and goes to ListView's own handling.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollOverListView extends ListView {

    private TouchInterceptor touchListener = new ScrollOverTouchListener(this);

    private int topThreshold;
    private int bottomOffset;
    private int lastTouchY;

    public ScrollOverListView(Context context) {
        super(context);
        initState();
    }

    public ScrollOverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public ScrollOverListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }

    private void initState() {
        topThreshold = 0;
        bottomOffset = 0;
        setFadingEdgeLength(0);
    }
    
    public final void setTouchListener(TouchInterceptor touchinterceptor) {
        touchListener = touchinterceptor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP; the raw action is not
        // masked, so pointer events fall past the switch to the default path.
        int action = ev.getAction();
        int rawY = (int) ev.getRawY();
        switch(action) {
        case 0:
            lastTouchY = rawY;
            touchListener.onTouchDown(ev);
            break;
            
        case 2:
            int childcount = getChildCount();
            if(childcount == 0)
                return super.onTouchEvent(ev);
            
            int vertscroll = rawY - lastTouchY;
            int firstchild_top = getChildAt(0).getTop();
            int listpadding_top = getListPaddingTop();
            int lastchild_bottom = getChildAt(childcount - 1).getBottom();
            int list_bottom = getHeight() - getPaddingBottom();
            int first_visible_pos = getFirstVisiblePosition();
            int totalcount = getAdapter().getCount();
            int bottomed = totalcount - bottomOffset;
            
            boolean intercept = touchListener.shouldIntercept(ev);
            if(intercept) {
                lastTouchY = rawY;
                return true;
            }
            
            if(first_visible_pos <= topThreshold && firstchild_top >= listpadding_top && vertscroll > 0) {
                // pulling down at the top of the list is not handled
            }
            // Example: 20 items, bottomOffset 0, first visible 12 and 8 children give 20 >= 20;
            // the last child must also end inside the padding and the drag must not go down.
            // canScrollUp is tested last, so its state change happens only when the rest hold.
            if(first_visible_pos + childcount >= bottomed && lastchild_bottom <= list_bottom && vertscroll <= 0 && touchListener.canScrollUp()) {
                lastTouchY = rawY;
                return true;
            }
            break;
                    
        case 1:
            break;
        }
        lastTouchY = rawY;
        return super.onTouchEvent(ev);
    }

}
