/*
 * Grid view that measures to its full content height instead of scrolling within a fixed height.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AppGridView extends GridView {

    public AppGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the
        // largest size it can carry. AT_MOST with that size lets the grid take the height of all
        // its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
     
}
