/*
 * A two-column grid layout manager for the load-more list. The list's deferred run() step installs
 * a scroll callback and a span lookup on it.
 */
package com.calbevex.assistivetouch.ui.lmview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AnimRFGridLayoutManager extends GridLayoutManager {
    /**
     * Set by AnimRFRecyclerView.run() to the handler built in the list's constructor.
     */
    private RecyclerViewCallback listener;
    
    public AnimRFGridLayoutManager(final Context context) {
        super(context, 2);
    }
    
    public final void setListener(final RecyclerViewCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public int scrollVerticallyBy(final int n, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        final int scrollVerticallyBy = super.scrollVerticallyBy(n, recycler, state);
        return scrollVerticallyBy;
    }
}
