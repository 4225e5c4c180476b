/*
 * A RecyclerView that adds a footer to the caller's adapter and asks a listener for more items
 * when scrolling stops at the last position. setAdapter wraps the adapter in a FooterAdapter that
 * owns the footer slot. A run() step posted from init installs the span lookup that stretches the
 * footer across the grid. The loadingMore flag blocks repeat requests until hideFooter clears it.
 * setLayoutManager also adds item spacing.
 */
package com.calbevex.assistivetouch.ui.lmview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.ui.XFooterView;

public class AnimRFRecyclerView extends RecyclerView implements Runnable {
    RecyclerView.Adapter adapter;
    XFooterView footerView;
    private Context context;
    private OnLoadMoreListener loadMoreListener;
    /**
     * True from the moment onLoadMore is called until hideFooter runs. While it is true, neither
     * scroll callback touches the footer.
     */
    private boolean loadingMore;
    private RecyclerViewCallback scrollCallback;
    private boolean touching;
    
    public AnimRFRecyclerView(final Context context) {
        super(context);
        this.loadingMore = false;
        this.scrollCallback = new RecyclerViewScrollHandler(this);
        this.init(context);
    }
    
    public AnimRFRecyclerView(final Context context, final AttributeSet set) {
        super(context, set);
        this.loadingMore = false;
        this.scrollCallback = new RecyclerViewScrollHandler(this);
        this.init(context);
    }
    
    public AnimRFRecyclerView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.loadingMore = false;
        this.scrollCallback = new RecyclerViewScrollHandler(this);
        this.init(context);
    }
    
    @SuppressLint({"NewApi"})
    private void init(final Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= 9) {
            // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll edge effect.
            this.setOverScrollMode(2);
        }
        this.footerView = new XFooterView(context);
        // Posting defers run() to the message queue. A layout manager and adapter set right after
        // construction are then in place when run() looks for them.
        this.post((Runnable)this);
    }
    
    /**
     * Ends a load. Clearing loadingMore lets the next stop at the bottom request more again, then
     * the footer is reset and hidden.
     */
    public final void hideFooter() {
        this.loadingMore = false;
        this.footerView.setState(0);
        if (this.footerView.isShown()) {
            this.footerView.setVisibility(View.GONE);
        }
    }
    
    public final void setLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
    
    public final void showFooter() {
        if (!this.footerView.isShown()) {
            this.footerView.setVisibility(View.VISIBLE);
        }
        this.footerView.setState(3);
    }
    
    @Override
    protected void onScrollChanged(final int n, final int top, final int oldLeft, final int oldTop) {
        super.onScrollChanged(n, top, oldLeft, oldTop);
    }
    
    @Override
    public void onScrollStateChanged(final int n) {
        super.onScrollStateChanged(n);
        // Acts only when scrolling has come to rest (0 is SCROLL_STATE_IDLE), a listener is set
        // and no load is running.
        if (n == 0 && this.loadMoreListener != null && !this.loadingMore) {
            final RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
            int lastVisiblePosition = 0;
            // For any other layout manager lastVisiblePosition stays 0, so a load only starts when
            // the list holds at most one position.
            if (layoutManager instanceof AnimRFGridLayoutManager) {
                lastVisiblePosition = ((AnimRFGridLayoutManager)layoutManager).findLastVisibleItemPosition();
            }
            // Example: 8 data items plus the footer make 9 positions, so the load starts once
            // position 8, the footer, is visible.
            if (layoutManager.getChildCount() > 0 && lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                if (!this.footerView.isShown()) {
                    this.footerView.setVisibility(View.VISIBLE);
                }
                this.loadingMore = true;
                this.footerView.setState(2);
                this.loadMoreListener.onLoadMore();
            }
        }
    }
    
    @Override
    public void onScrolled(final int n, final int dy) {
        super.onScrolled(n, dy);
        final AnimRFGridLayoutManager layoutManager = (AnimRFGridLayoutManager)this.getLayoutManager();
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // While no load is running, reaching the last position only reveals the footer in state 0.
        // The load request waits until the scroll stops in onScrollStateChanged.
        if (!this.loadingMore && layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
            if (!this.footerView.isShown()) {
                this.footerView.setVisibility(View.VISIBLE);
            }
            this.footerView.setState(0);
        }
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            default: {
                return super.onTouchEvent(motionEvent);
            }
            // 0 is ACTION_DOWN, and 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE.
            // touching only records whether a gesture is under way, and every event still reaches
            // the base class.
            case 0: {
                this.touching = true;
                return super.onTouchEvent(motionEvent);
            }
            case 1:
            case 3:
            case 4: {
                this.touching = false;
                return super.onTouchEvent(motionEvent);
            }
        }
    }
    
    @Override
    protected void onWindowVisibilityChanged(final int n) {
        super.onWindowVisibilityChanged(n);
    }
    
    @Override
    public void run() {
        final RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof AnimRFGridLayoutManager) {
            final AnimRFGridLayoutManager gridLayoutManager = (AnimRFGridLayoutManager)layoutManager;
            gridLayoutManager.setListener(this.scrollCallback);
            // Without this lookup the footer would fill one cell of the grid instead of a whole
            // row.
            gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(this, gridLayoutManager));
            this.requestLayout();
        }
        // Once an adapter is present the footer starts hidden. Only the scroll callbacks or
        // showFooter bring it back.
        if (this.adapter != null) {
            FooterAdapter.getFooterCount();
            this.footerView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        final FooterAdapter footerAdapter = new FooterAdapter(this, this.footerView, adapter);
        // The list only hears the wrapper, so the caller's changes are passed on to it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so only notifyDataSetChanged on the caller's adapter
            // refreshes the wrapper.
            @Override
            public void onChanged() {
                footerAdapter.notifyDataSetChanged();
            }
        });
        super.setAdapter(footerAdapter);
        this.adapter = footerAdapter;
    }
    
    @Override
    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        // The spacing decoration assumes two columns, matching AnimRFGridLayoutManager. Each call
        // adds one more decoration.
        super.addItemDecoration(new SpacesItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.recycleview_item_spacing)));
    }
}
