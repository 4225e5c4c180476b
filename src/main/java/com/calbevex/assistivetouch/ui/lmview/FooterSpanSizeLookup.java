/*
 * Gives the grid span of each position: the leading views and the last footer slot take a whole
 * row, and every other item takes one column. It reads the list's adapter on every call and casts
 * it to the FooterAdapter set by setAdapter.
 */
package com.calbevex.assistivetouch.ui.lmview;

import android.support.v7.widget.GridLayoutManager;

final class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final AnimRFGridLayoutManager layoutManager;
    final AnimRFRecyclerView recyclerView;
    
    FooterSpanSizeLookup(final AnimRFRecyclerView recyclerView, final AnimRFGridLayoutManager layoutManager) {
        super();
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }
    
    @Override
    public final int getSpanSize(final int n) {
        int spanSize;
        if (((FooterAdapter)this.recyclerView.adapter).isHeaderPosition(n) || ((FooterAdapter)this.recyclerView.adapter).isFooterPosition(n)) {
            spanSize = this.layoutManager.getSpanCount();
        }
        else {
            spanSize = 1;
        }
        return spanSize;
    }
}
