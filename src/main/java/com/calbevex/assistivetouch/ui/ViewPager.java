/*
 * Lays out the pages that a PagerAdapter builds in one horizontal strip and moves between them by
 * changing scrollX. The items list holds one ViewPagerItemInfo per built page (the current page
 * and its two neighbours), each with an offset equal to the summed widths of the pages before it
 * and a width factor; measure, layout, dragging and target selection all read these. Touch events
 * drag the strip directly; on release a target page is picked, populate runs, and a Scroller
 * animates the move through computeScroll. completeScroll ends every scroll and runs
 * endScrollRunnable. Saved state waits in the restored fields until an adapter is set.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The panel's own pager: pages from a PagerAdapter side by side, swiped or set, with the current
 * page and its neighbours built.
 */
public class ViewPager extends ViewGroup {

    /**
     * Used to re-sort items after pages are added or moved; performDrag,
     * infoForCurrentScrollPosition and determineTargetPage treat the first and last entries as the
     * lowest and highest built positions.
     */
    private static final Comparator<ViewPagerItemInfo> COMPARATOR = new ItemPositionComparator();
    /**
     * Upper bound on the duration that smoothScrollTo gives the Scroller, however slow the fling.
     */
    private static final int MAX_SETTLE_DURATION = 600; // ms
    /**
     * Converted to pixels in init, for example 50 px at density 2.
     */
    private static final int MIN_DISTANCE_FOR_FLING = 25; // dips
    /**
     * Converted to pixels per second in init, for example 800 at density 2.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dips
    /**
     * Scroll states: dragging while a finger moves the pages, settling while the Scroller
     * animates, and idle otherwise.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;
    /**
     * Ease-out curve (t-1)^5+1: 0 gives 0, 1 gives 1, and 0.5 already gives 0.96875, so a settle
     * covers most of its distance early.
     */
    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    /**
     * The built pages, kept sorted by position; entries marked scrolling outlive the current plus
     * or minus one window until completeScroll clears them.
     */
    private final ArrayList<ViewPagerItemInfo> items = new ArrayList<ViewPagerItemInfo>();
    /** the adapter */
    PagerAdapter pagerAdapter;
    /** the current page */
    int currentItem;
    /**
     * -1 means no restored state is waiting; onRestoreInstanceState fills these three fields when
     * no adapter is set yet, and setAdapter consumes and clears them.
     */
    private int restoredCurItem = -1;
    private Parcelable restoredAdapterState;
    private ClassLoader restoredClassLoader;
    private ViewPagerDataObserver observer;
    private OnPageSelectedListener pageSelectedListener;
    /**
     * Posted or run by completeScroll whenever a scroll has ended.
     */
    private final Runnable endScrollRunnable = new ViewPagerUpdateRunnable(this);
    private Scroller scroller;
    /**
     * True only while onMeasure runs populate, so that pages added then go through
     * addViewInLayout.
     */
    private boolean inLayout;
    /**
     * True until the first onLayout; until then there is no width to scroll by, so page changes
     * are applied by onLayout instead.
     */
    private boolean firstLayout = true;
    /**
     * While true, populate only records the new current item and leaves the built pages as they
     * are; set when a drag is released and cleared by completeScroll or a new touch.
     */
    private boolean populatePending;
    private int scrollState = SCROLL_STATE_IDLE;

    private boolean isBeingDragged;
    /**
     * Set once a gesture has moved vertically past the slop; interception stays off until the next
     * down event.
     */
    private boolean isUnableToDrag;
    private int touchSlop;
    /**
     * lastMotion values follow the pointer for step-by-step deltas, while the initial values keep
     * the down point for the total swipe distance.
     */
    private float lastMotionX, lastMotionY, initialMotionX, initialMotionY;
    /**
     * -1 when no pointer is tracked.
     */
    private int activePointerId = -1;
    private VelocityTracker velocityTracker;
    private int minimumVelocity, maximumVelocity, flingDistance;

    public ViewPager(Context context) {
        super(context);
        init();
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        // Children get focus first, and the pager takes it only when none of them want it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        Context context = getContext();
        scroller = new Scroller(context, INTERPOLATOR);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = configuration.getScaledPagingTouchSlop();
        minimumVelocity = (int) (MIN_FLING_VELOCITY * density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (MIN_DISTANCE_FOR_FLING * density);
        ViewCompat.setAccessibilityDelegate(this, new ViewPagerAccessibilityDelegate(this));
        // Auto is raised to yes so that accessibility services always see the pager; an explicit
        // setting is left as it is.
        if (ViewCompat.getImportantForAccessibility(this) == ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a posted end-of-scroll callback and stops the animation, so that nothing runs
        // against the view after it leaves the window.
        removeCallbacks(endScrollRunnable);
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        super.onDetachedFromWindow();
    }

    /** Ends a scroll: ViewPagerUpdateRunnable calls this, then d(). */
    static void setScrollStateIdle(ViewPager pager) {
        pager.scrollState = SCROLL_STATE_IDLE;
    }

    public void setAdapter(PagerAdapter adapter) {
        // Tears down the old adapter: its pages are destroyed inside one startUpdate/finishUpdate
        // pair, the observer is unregistered, and the scroll returns to page 0.
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(observer);
            pagerAdapter.startUpdate(this);
            for (ViewPagerItemInfo ii : items) {
                pagerAdapter.destroyItem(this, ii.position, ii.item);
            }
            pagerAdapter.finishUpdate(this);
            items.clear();
            for (int k = 0; k < getChildCount(); k++) {
                if (!((LayoutParams) getChildAt(k).getLayoutParams()).isDecor) {
                    // k-- makes up for the shift after removal, so the next child is not skipped;
                    // decor views survive an adapter change.
                    removeViewAt(k--);
                }
            }
            currentItem = 0;
            scrollTo(0, 0);
        }
        pagerAdapter = adapter;
        if (pagerAdapter != null) {
            if (observer == null) {
                observer = new ViewPagerDataObserver(this, (byte) 0);
            }
            pagerAdapter.registerDataSetObserver(observer);
            // Cleared so that the populate below is not blocked by an unfinished drag release.
            populatePending = false;
            // State restored before the adapter existed is applied now, with a forced jump to the
            // saved page.
            if (restoredCurItem >= 0) {
                pagerAdapter.restoreState(restoredAdapterState, restoredClassLoader);
                setCurrentItemInternal(restoredCurItem, false, true, 0);
                restoredCurItem = -1;
                restoredAdapterState = null;
                restoredClassLoader = null;
            } else {
                populate();
            }
            requestLayout();
        }
    }

    public final void setPanelAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    public PagerAdapter getAdapter() {
        return pagerAdapter;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    /**
     * Animates only once the pager has been laid out; before that the page is just set.
     */
    public void setCurrentItem(int item) {
        populatePending = false;
        setCurrentItemInternal(item, !firstLayout, false, 0);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        populatePending = false;
        setCurrentItemInternal(item, smoothScroll, false, 0);
    }

    public final void setCurrentPage(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public final int getCurrentPage() {
        return currentItem;
    }

    /** Rebuilds the pages from the adapter, as after a change of its data. */
    public final void refresh() {
        dataSetChanged();
    }

    /**
     * always forces a populate and scroll even when item is already current; the call does nothing
     * without an adapter or pages.
     */
    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        if (pagerAdapter == null || pagerAdapter.getCount() <= 0) {
            return;
        }
        if (!always && currentItem == item && items.size() != 0) {
            return;
        }
        // Clamped to the adapter's range, for example item 9 with five pages becomes 4.
        item = Math.max(0, Math.min(item, pagerAdapter.getCount() - 1));
        if (item > currentItem + 1 || item < currentItem - 1) {
            // a jump over more than one page keeps the pages shown until the scroll ends
            for (ViewPagerItemInfo ii : items) {
                ii.scrolling = true;
            }
        }
        // Read before populate, which overwrites currentItem with item.
        boolean dispatchSelected = currentItem != item;
        // Before the first layout there is no width to scroll by, so onLayout positions the page
        // later.
        if (firstLayout) {
            populate(item);
            if (dispatchSelected && pageSelectedListener != null) {
                pageSelectedListener.onPageSelected(item);
            }
            requestLayout();
        } else {
            populate(item);
            scrollToItem(item, smoothScroll, velocity, dispatchSelected);
        }
    }

    private void scrollToItem(int item, boolean smoothScroll, int velocity, boolean dispatchSelected) {
        ViewPagerItemInfo curInfo = infoForPosition(item);
        // For example a client width of 1000 and an offset of 2.0 give destX 2000; with no page
        // built the scroll goes to 0.
        int destX = curInfo != null ? (int) (getClientWidth() * curInfo.offset) : 0;
        // On a smooth scroll the listener hears the new page as the animation starts; on a jump,
        // completeScroll first ends any running scroll and then scrollTo moves straight to destX.
        if (smoothScroll) {
            smoothScrollTo(destX, velocity);
            if (dispatchSelected && pageSelectedListener != null) {
                pageSelectedListener.onPageSelected(item);
            }
        } else {
            if (dispatchSelected && pageSelectedListener != null) {
                pageSelectedListener.onPageSelected(item);
            }
            completeScroll(false);
            scrollTo(destX, 0);
        }
    }

    private void smoothScrollTo(int x, int velocity) {
        if (getChildCount() == 0) {
            return;
        }
        int sx = getScrollX();
        int dx = x - sx;
        // Already in place: the scroll is finished at once and the state goes back to idle.
        if (dx == 0) {
            completeScroll(false);
            populate();
            scrollState = SCROLL_STATE_IDLE;
            return;
        }
        scrollState = SCROLL_STATE_SETTLING;
        // At least 1, so that the divisions below never divide by zero before measurement.
        int width = Math.max(getClientWidth(), 1);
        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            // With a fling the distance is eased by a sine of the fraction of a page to travel:
            // width 1000, dx 500 and velocity 2000 give sin(0)=0, a distance of 500 and
            // 4*round(250)=1000 ms, which is then capped to 600.
            float distance = width / 2f + width / 2f * (float) Math.sin((Math.min(1f, Math.abs(dx) / (float) width) - 0.5f) * 0.4712389f);
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            // Without a velocity the duration is 100 ms plus 100 ms per page, for example dx 500
            // at width 1000 gives 150 ms.
            duration = (int) ((Math.abs(dx) / (float) width + 1) * 100);
        }
        scroller.startScroll(sx, 0, dx, 0, Math.min(duration, MAX_SETTLE_DURATION));
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current x and asks for the next frame;
        // once it stops, completeScroll(true) ends the scroll.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            if (getScrollX() != x) {
                scrollTo(x, 0);
            }
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        completeScroll(true);
    }

    private void completeScroll(boolean postEvents) {
        // Only a settling scroll needs the Scroller stopped; abortAnimation moves it to its final
        // x, so the view jumps to the end of the animation.
        boolean needPopulate = scrollState == SCROLL_STATE_SETTLING;
        if (needPopulate) {
            scroller.abortAnimation();
            int x = scroller.getCurrX();
            if (getScrollX() != x) {
                scrollTo(x, 0);
            }
        }
        populatePending = false;
        // Pages kept by a long jump are released here, and their presence also forces the
        // end-of-scroll work.
        for (ViewPagerItemInfo ii : items) {
            if (ii.scrolling) {
                needPopulate = true;
                ii.scrolling = false;
            }
        }
        if (needPopulate) {
            // From computeScroll the end work is posted to the next animation frame; from other
            // callers it runs at once.
            if (postEvents) {
                ViewCompat.postOnAnimation(this, endScrollRunnable);
            } else {
                endScrollRunnable.run();
            }
        }
    }

    /** Brings the pages in line with the adapter after notifyDataSetChanged. */
    final void dataSetChanged() {
        int adapterCount = pagerAdapter.getCount();
        // Forces a rebuild when fewer than three pages are built and the adapter has more, for
        // example when it grows from one page to four.
        boolean needPopulate = items.size() < 3 && items.size() < adapterCount;
        int newCurrItem = currentItem;
        boolean isUpdating = false;
        for (int k = 0; k < items.size(); k++) {
            ViewPagerItemInfo ii = items.get(k);
            int newPos = pagerAdapter.getItemPosition(ii.item);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            // A page the adapter no longer has is destroyed; if it was the current page, the
            // current index is clamped to the new count.
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(k--);
                if (!isUpdating) {
                    pagerAdapter.startUpdate(this);
                    isUpdating = true;
                }
                pagerAdapter.destroyItem(this, ii.position, ii.item);
                needPopulate = true;
                if (currentItem == ii.position) {
                    newCurrItem = Math.max(0, Math.min(currentItem, adapterCount - 1));
                }
                continue;
            }
            // A moved page keeps its object but takes its new position, and the current index
            // follows it.
            if (ii.position != newPos) {
                if (ii.position == currentItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        if (isUpdating) {
            pagerAdapter.finishUpdate(this);
        }
        // Sorted again because the new positions may be out of order.
        Collections.sort(items, COMPARATOR);
        if (needPopulate) {
            // Forced, so the window is rebuilt around the new current item even when the index has
            // not changed.
            setCurrentItemInternal(newCurrItem, false, true, 0);
            requestLayout();
        }
    }

    /** Builds the current page and its neighbours and drops the others. */
    final void populate() {
        populate(currentItem);
    }

    private void populate(int newCurrentItem) {
        // currentItem is set even when populate then returns early, so a drag release records its
        // target before the settle.
        currentItem = newCurrentItem;
        if (pagerAdapter == null || populatePending) {
            return;
        }
        int count = pagerAdapter.getCount();
        // The window is the current page and one page on each side, for example 0..1 for page 0 of
        // five and 3..4 for page 4.
        int start = Math.max(0, currentItem - 1);
        int end = Math.min(count - 1, currentItem + 1);
        pagerAdapter.startUpdate(this);
        for (int k = 0; k < items.size(); k++) {
            ViewPagerItemInfo ii = items.get(k);
            // Pages outside the window, or beyond a shrunk adapter, are destroyed unless a long
            // jump still shows them.
            if ((ii.position < start || ii.position > end || ii.position >= count) && !ii.scrolling) {
                items.remove(k--);
                pagerAdapter.destroyItem(this, ii.position, ii.item);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ViewPagerItemInfo ii = new ViewPagerItemInfo();
                ii.position = pos;
                ii.item = pagerAdapter.instantiateItem(this, pos);
                items.add(ii);
            }
        }
        Collections.sort(items, COMPARATOR);
        for (ViewPagerItemInfo ii : items) {
            ii.widthFactor = pagerAdapter.getPageWidth(ii.position);
            float offset = 0;
            // The offset sums the widths of all earlier pages, whether built or not, for example
            // 3.0 for position 3 when every page has width 1.
            for (int pos = 0; pos < ii.position; pos++) {
                offset += pagerAdapter.getPageWidth(pos);
            }
            ii.offset = offset;
        }
        ViewPagerItemInfo curInfo = infoForPosition(currentItem);
        pagerAdapter.setPrimaryItem(this, currentItem, curInfo != null ? curInfo.item : null);
        pagerAdapter.finishUpdate(this);
        // Copies each page's position into the LayoutParams of the view that the adapter reports
        // for it.
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            ViewPagerItemInfo ii = infoForChild(child);
            if (ii != null) {
                ((LayoutParams) child.getLayoutParams()).position = ii.position;
            }
        }
    }

    private ViewPagerItemInfo infoForPosition(int position) {
        for (ViewPagerItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ViewPagerItemInfo infoForChild(View child) {
        for (ViewPagerItemInfo ii : items) {
            // Matches views to pages through the adapter, because a page object need not be the
            // view itself.
            if (pagerAdapter.isViewFromObject(child, ii.item)) {
                return ii;
            }
        }
        return null;
    }

    private int getClientWidth() {
        // Zero before the first measure, so offsets turn into 0 px until then.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Params of another type are replaced by the pager's defaults, which make the child a
        // full-size page that is not a decor view.
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        // During measure, addViewInLayout adds the child without asking for another layout pass.
        if (inLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getClientWidth();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // populate runs inside measure so that pages the adapter adds now are measured in this
        // same pass.
        inLayout = true;
        populate();
        inLayout = false;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewPagerItemInfo ii = ((LayoutParams) child.getLayoutParams()).isDecor ? null : infoForChild(child);
            // A page is as wide as its width factor allows, for example 500 px for a factor of 0.5
            // at width 1000; decor views and unmatched children take the full width.
            int childWidth = ii != null ? (int) (width * ii.widthFactor) : width;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int height, int oldw, int oldHeight) {
        super.onSizeChanged(w, height, oldw, oldHeight);
        // On a width change, the scroll is ended and scrollX is recomputed from the current page's
        // offset at the new width.
        if (w != oldw) {
            completeScroll(false);
            ViewPagerItemInfo ii = infoForPosition(currentItem);
            scrollTo(ii != null ? (int) (ii.offset * getClientWidth()) : 0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getClientWidth();
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left;
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                // a decor view stays in place over the pages
                left = getScrollX() + getPaddingLeft();
            } else {
                ViewPagerItemInfo ii = infoForChild(child);
                // A child that the adapter does not report as a built page is not laid out.
                if (ii == null) {
                    continue;
                }
                left = getPaddingLeft() + (int) (width * ii.offset);
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (firstLayout) {
            // First layout: jump to the current page without telling the listener.
            scrollToItem(currentItem, false, 0, false);
        }
        firstLayout = false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (pagerAdapter == null || items.isEmpty()) {
            return false;
        }
        int width = getClientWidth();
        int scrollX = getScrollX();
        if (direction < 0) {
            // Leftward scrolling is possible whenever scrollX is above 0.
            return scrollX > 0;
        } else if (direction > 0) {
            float lastOffset = 0;
            // The right limit is the offset of the last page: three pages of width 1 at 1000 px
            // give 2000.
            for (int pos = 0; pos < pagerAdapter.getCount() - 1; pos++) {
                lastOffset += pagerAdapter.getPageWidth(pos);
            }
            return scrollX < (int) (width * lastOffset);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Up or cancel ends the gesture, and the drag state is reset.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            return false;
        }
        // After the down event the decision sticks: a drag keeps every event, and a gesture marked
        // vertical passes every event on.
        if (action != MotionEvent.ACTION_DOWN) {
            if (isBeingDragged) {
                return true;
            }
            if (isUnableToDrag) {
                return false;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                float xDiff = Math.abs(x - lastMotionX);
                float yDiff = Math.abs(y - initialMotionY);
                // A move counts as horizontal when it passes the slop and is more than twice the
                // vertical move: with slop 16, x 20 and y 9 start a drag, while x 20 and y 11 do
                // neither.
                if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                    startDrag(x, y);
                } else if (yDiff > touchSlop) {
                    isUnableToDrag = true;
                }
                if (isBeingDragged) {
                    performDrag(x);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
                lastMotionX = initialMotionX = ev.getX();
                lastMotionY = initialMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                isUnableToDrag = false;
                // Brings the Scroller's current x up to date before it is compared with its final
                // x.
                scroller.computeScrollOffset();
                // A finger that lands while a page still has more than the slop to travel catches
                // it: the animation stops and the drag begins at once.
                if (scrollState == SCROLL_STATE_SETTLING && Math.abs(scroller.getFinalX() - scroller.getCurrX()) > touchSlop) {
                    scroller.abortAnimation();
                    populatePending = false;
                    populate();
                    isBeingDragged = true;
                    requestParentDisallowInterceptTouchEvent();
                    scrollState = SCROLL_STATE_DRAGGING;
                } else {
                    // Otherwise any short remaining scroll is finished at once.
                    completeScroll(false);
                    isBeingDragged = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }
        // Every event also goes to the velocity tracker, which onTouchEvent reads when the finger
        // is lifted.
        addMovement(ev);
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true for every other event keeps the rest of the gesture coming here.
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return false;
        }
        addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                // Cleared so that populate can rebuild the window after the animation was stopped.
                populatePending = false;
                populate();
                lastMotionX = initialMotionX = ev.getX();
                lastMotionY = initialMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                if (!isBeingDragged) {
                    float xDiff = Math.abs(x - lastMotionX);
                    float yDiff = Math.abs(ev.getY(index) - lastMotionY);
                    // Here the drag starts when the horizontal move beats the vertical one, a
                    // looser test than the one used for interception.
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        startDrag(x, ev.getY(index));
                    }
                }
                if (isBeingDragged) {
                    performDrag(x);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int initialVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                    // Blocks populate, so the pages stay built until the settle reaches the
                    // target; completeScroll clears it.
                    populatePending = true;
                    int width = Math.max(getClientWidth(), 1);
                    ViewPagerItemInfo ii = infoForCurrentScrollPosition();
                    int currentPage = ii != null ? ii.position : currentItem;
                    // How far past its page's start the scroll has gone, in pages: scrollX 1300 at
                    // width 1000 on a page at offset 1.0 gives 0.3.
                    float pageOffset = ii != null ? ((float) getScrollX() / width - ii.offset) / ii.widthFactor : 0;
                    int index = ev.findPointerIndex(activePointerId);
                    // The total swipe uses the active pointer's x when that pointer is still in
                    // the event, and the primary pointer's x otherwise.
                    int totalDelta = (int) ((index >= 0 ? ev.getX(index) : ev.getX()) - initialMotionX);
                    int nextPage = determineTargetPage(currentPage, pageOffset, initialVelocity, totalDelta);
                    setCurrentItemInternal(nextPage, true, true, initialVelocity);
                } else if (isClickable()) {
                    // a tap that did not move the pages is the pager's own click
                    performClick();
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // A cancelled drag slides back to the current page without telling the
                    // listener.
                    scrollToItem(currentItem, true, 0, false);
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger becomes the active pointer, and deltas continue from where it
                // touched.
                int index = ev.getActionIndex();
                lastMotionX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // The tracked x follows whichever pointer is still active.
                int index = ev.findPointerIndex(activePointerId);
                if (index >= 0) {
                    lastMotionX = ev.getX(index);
                }
                break;
        }
        return true;
    }

    private void startDrag(float x, float y) {
        isBeingDragged = true;
        requestParentDisallowInterceptTouchEvent();
        scrollState = SCROLL_STATE_DRAGGING;
        // The drag starts from the edge of the slop, not from the down point: down at 100, slop 16
        // and x 130 give lastMotionX 116, so the first step moves 14 px.
        lastMotionX = x - initialMotionX > 0 ? initialMotionX + touchSlop : initialMotionX - touchSlop;
        lastMotionY = y;
    }

    private void requestParentDisallowInterceptTouchEvent() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * The tracker is created on first use and recycled by resetTouch.
     */
    private void addMovement(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void resetTouch() {
        isBeingDragged = false;
        isUnableToDrag = false;
        activePointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        // Only when the active pointer lifts does another one take over; with pointers 0 and 1 the
        // other index is chosen, and the tracker is cleared so that old samples don't skew the
        // fling.
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    private void performDrag(float x) {
        // A finger moving left gives a positive delta, which scrolls toward later pages.
        float deltaX = lastMotionX - x;
        lastMotionX = x;
        float scrollX = getScrollX() + deltaX;
        int width = getClientWidth();
        if (items.isEmpty()) {
            return;
        }
        float leftBound = width * items.get(0).offset;
        float rightBound = width * items.get(items.size() - 1).offset;
        // Scrolling stays between the first and last built pages.
        scrollX = Math.max(leftBound, Math.min(scrollX, rightBound));
        // The fractional part dropped by the int scroll is added back to lastMotionX, so scrollX
        // 100.6 moves to 100 and the 0.6 counts toward the next step.
        lastMotionX += scrollX - (int) scrollX;
        scrollTo((int) scrollX, getScrollY());
    }

    private ViewPagerItemInfo infoForCurrentScrollPosition() {
        int width = getClientWidth();
        float scrollOffset = width > 0 ? (float) getScrollX() / width : 0;
        ViewPagerItemInfo found = null;
        for (ViewPagerItemInfo ii : items) {
            // Picks the last page whose offset is not past the scroll, which relies on items being
            // sorted; offsets 0, 1 and 2 with scroll 1.3 give the page at 1, and a scroll before
            // every offset gives the first page.
            if (found == null || scrollOffset >= ii.offset) {
                found = ii;
            }
        }
        return found;
    }

    private int determineTargetPage(int currentPage, float pageOffset, int velocity, int deltaX) {
        int targetPage;
        // A fling must pass both the distance and the speed limits; a positive velocity (finger
        // moving right) stays on the page under the scroll, and a negative one moves to the next
        // page.
        if (Math.abs(deltaX) > flingDistance && Math.abs(velocity) > minimumVelocity) {
            targetPage = velocity > 0 ? currentPage : currentPage + 1;
        } else {
            // Without a fling the page under the scroll is rounded with a bias: going forward
            // needs 60 percent of the next page shown, so a pageOffset of 0.7 on page 1 gives
            // (int)1.1, which is page 2, and 0.5 stays on page 1.
            float truncator = currentPage >= currentItem ? 0.4f : 0.6f;
            targetPage = currentPage + (int) (pageOffset + truncator);
        }
        if (!items.isEmpty()) {
            // The target never leaves the pages that are already built.
            targetPage = Math.max(items.get(0).position, Math.min(targetPage, items.get(items.size() - 1).position));
        }
        return targetPage;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = currentItem;
        if (pagerAdapter != null) {
            // Without an adapter, adapterState stays null.
            ss.adapterState = pagerAdapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // With an adapter the state is applied now; otherwise it waits in the restored fields for
        // setAdapter.
        if (pagerAdapter != null) {
            pagerAdapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItemInternal(ss.position, false, true, 0);
        } else {
            restoredCurItem = ss.position;
            restoredAdapterState = ss.adapterState;
            restoredClassLoader = ss.loader;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Any foreign params become fresh defaults, so width, height and decor settings from them
        // are not kept.
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only pager params that also pass the base check are kept by addView.
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** A child's place in the pager: whether it is a decor view (not a page), and the page's position. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * A decor view sits over the pages: it is laid out at scrollX, measured at full width, and
         * is not removed by setAdapter.
         */
        public boolean isDecor;
        /**
         * Written by populate from the page that the child belongs to.
         */
        int position;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            // Attributes are not read; every inflated child is a full-size page.
            super(MATCH_PARENT, MATCH_PARENT);
        }
    }

    /** The current page and the adapter's state, kept across a rebuild of the view. */
    public static class SavedState extends AbsSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // A null loader falls back to this class's loader, which is also kept for
            // restoreState.
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            // Read in the same order that writeToParcel writes: the position, then the adapter
            // state; the loader itself is never written.
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        /**
         * Android finds this static CREATOR field by name when it rebuilds a SavedState from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ViewPagerSavedStateCreator());
    }
}
