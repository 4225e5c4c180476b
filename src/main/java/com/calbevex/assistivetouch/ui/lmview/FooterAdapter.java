/*
 * Wraps a caller's adapter so the list shows the views in footerViews first, then the caller's
 * items, then one footer in the last position. Every position method subtracts the size of
 * footerViews before delegating to the wrapped adapter. View types -1 and -2 mark the leading
 * views and the footer, so onCreateViewHolder can build those itself. The footer view belongs to
 * the owning list, and its holder is created hidden.
 */
package com.calbevex.assistivetouch.ui.lmview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.calbevex.assistivetouch.ui.XFooterView;

import java.util.ArrayList;

final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final AnimRFRecyclerView recyclerView;
    private ArrayList<View> footerViews;
    private XFooterView footerView;
    /**
     * Index of the next entry in footerViews to hand out for a type -1 holder. It only ever grows.
     */
    private int nextFooterIndex;
    private RecyclerView.Adapter wrappedAdapter;
    
    public FooterAdapter(final AnimRFRecyclerView recyclerView, final XFooterView footerView, final RecyclerView.Adapter wrappedAdapter) {
        super();
        this.footerViews = new ArrayList<View>();
        this.nextFooterIndex = 0;
        this.recyclerView = recyclerView;
        this.wrappedAdapter = wrappedAdapter;
        this.footerView = footerView;
    }
    
    public static int getFooterCount() {
        return 1;
    }
    
    public final boolean isHeaderPosition(final int n) {
        return n >= 0 && n < this.footerViews.size();
    }
    
    public final boolean isFooterPosition(final int n) {
        // The footer is always the last position. With 5 positions in total, only n = 4 qualifies.
        return n < this.getItemCount() && n >= this.getItemCount() - 1;
    }
    
    @Override
    public final int getItemCount() {
        int n = 0;
        try {
            if (this.wrappedAdapter != null) {
                // The 1 counts the footer, which is present even when the wrapped adapter is null
                // or empty.
                n = this.footerViews.size() + 1 + this.wrappedAdapter.getItemCount();
            } else {
                n = this.footerViews.size() + 1;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return n;
        }
        return n;
    }
    
    @Override
    public final long getItemId(final int n) {
        final int size = this.footerViews.size();
        if (this.wrappedAdapter != null && n >= size) {
            final int wrappedPosition = n - size;
            if (wrappedPosition < this.wrappedAdapter.getItemCount()) {
                return this.wrappedAdapter.getItemId(wrappedPosition);
            }
        }
        // Leading views and the footer have no stable id.
        return -1L;
    }
    
    // -1 marks a view from the list, -2 the footer view
    @Override
    public final int getItemViewType(final int n) {
        final int size = this.footerViews.size();
        int itemViewType;
        if (n < size) {
            itemViewType = -1;
        }
        else {
            final int wrappedPosition = n - size;
            // Positions past the wrapped items get -2. The wrapped adapter's own view types must
            // therefore avoid -1 and -2.
            if (this.wrappedAdapter != null && wrappedPosition < this.wrappedAdapter.getItemCount()) {
                itemViewType = this.wrappedAdapter.getItemViewType(wrappedPosition);
            }
            else {
                itemViewType = -2;
            }
        }
        return itemViewType;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final int size = this.footerViews.size();
        if (n < size) {
            // Leading views need no binding. The footer position also binds nothing, because the
            // range check below fails for it.
            return;
        }
        final int wrappedPosition = n - size;
        if (this.wrappedAdapter != null && wrappedPosition < this.wrappedAdapter.getItemCount()) {
            this.wrappedAdapter.onBindViewHolder(viewHolder, wrappedPosition);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        RecyclerView.ViewHolder viewHolder = null;
        if (n == -1) {
            final ArrayList<View> footerViews = this.footerViews;
            final int nextFooterIndex = this.nextFooterIndex;
            this.nextFooterIndex = nextFooterIndex + 1;
            viewHolder = new FixedViewHolder(this, footerViews.get(nextFooterIndex));
        }
        else {
            if (n == -2) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Full span makes the
                // footer one whole row under a staggered grid.
                final StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
                layoutParams.setFullSpan(true);
                this.footerView.setLayoutParams(layoutParams);
                // The list passed this same footer instance in, so the footer just wrapped starts
                // hidden until a scroll callback or showFooter shows it.
                this.recyclerView.footerView.setVisibility(View.GONE);
                viewHolder = new FixedViewHolder(this, this.footerView);
                return viewHolder;
            }
            viewHolder = this.wrappedAdapter.onCreateViewHolder(viewGroup, n);
            return viewHolder;
        }
        return viewHolder;
    }
}
