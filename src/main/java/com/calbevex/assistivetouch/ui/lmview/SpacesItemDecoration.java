/*
 * Spaces the items of a two-column grid by layout-position parity.
 */
package com.calbevex.assistivetouch.ui.lmview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    
    public SpacesItemDecoration(final int spacing) {
        super();
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        final int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        // Example with spacing 16: an even position gets 16 left and 8 right, an odd one 8 left
        // and 16 right. The middle gap then adds up to 16, like the outer edges.
        rect.left = ((childLayoutPosition % 2 == 0) ? this.spacing : (this.spacing / 2));
        rect.right = ((childLayoutPosition % 2 == 0) ? (this.spacing / 2) : this.spacing);
        rect.bottom = this.spacing;
        // Only positions 0 and 1 get top space. Later rows use the bottom space of the row above.
        if (childLayoutPosition == 0 || childLayoutPosition == 1) {
            rect.top = this.spacing;
        }
    }
}
