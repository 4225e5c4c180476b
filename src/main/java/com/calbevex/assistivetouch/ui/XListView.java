/*
 * ListView with pull-up-to-load. While the last item is visible, dragging up grows the footer's
 * bottom margin by 1/1.8 of the finger movement. Releasing past 50 pixels enters the loading
 * state, and a Scroller then animates the margin back to zero through computeScroll. The list
 * registers itself as its own scroll listener to track totalItemCount and forwards every callback
 * to the listener given to setOnScrollListener. The footer container is added once, by the first
 * setAdapter call whose adapter has items.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * ListView with pull up to load more.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Raw Y of the previous touch event; -1 means no gesture is in progress.
	 */
	private float lastY = -1; 

	private Scroller scroller; 
	private OnScrollListener scrollListener; 
	private ViewPagerMarker loadMoreListener;

	private XFooterView footer;
	private LinearLayout footerContainer;

	/**
	 * Total item count as last reported by onScroll; compared with the last visible position to
	 * tell whether the list end is showing.
	 */
	private int totalItemCount;

	private boolean footerAdded = false;

	/**
	 * enable or disable auto load resources when scroll to bottom
	 */
	private boolean autoLoadEnabled = true;

	private boolean pendingLoadMore = false;

	/**
	 * keep the load state
	 */
	private boolean loading = false;


	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// The decelerating interpolator makes the footer's return slow down as it nears zero.
		scroller = new Scroller(context, new DecelerateInterpolator());

		// Calls the base setter because this class overrides setOnScrollListener to store the
		// caller's listener instead, so the list itself always receives callbacks.
		super.setOnScrollListener(this);

		footer = new XFooterView(context);
		footerContainer = new LinearLayout(context);
		LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		footerParams.gravity = Gravity.CENTER;
		footerContainer.addView(footer, footerParams);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// While a reset is pending, the scroller's current Y, which runs from the released
			// margin down to 0, becomes the footer margin.
			if (pendingScroll != SCROLLING_NONE) {
				footer.setBottomMargin(scroller.getCurrY());
			}
			// Each invalidate leads to another computeScroll until computeScrollOffset returns
			// false.
			postInvalidate();
			if (scrollListener instanceof ListScrollListener) {
				OnScrollListener listener = scrollListener;
			}
		}
		super.computeScroll();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// the footer is added only once, before the adapter is set
		if (adapter.getCount() > 0 && !footerAdded) {
			// An empty adapter adds no footer, but a later non-empty one does. The adapter must
			// not be null, since getCount is called on it.
			footerAdded = true;
			addFooterView(footerContainer);
		}
		super.setAdapter(adapter);
	}

	public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Stored so that onTouchEvent can detect the end of the list.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(listView, scrollState);
		}
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// When scrolling comes to rest with a load pending and the last row visible, loading
			// starts.
			if (pendingLoadMore) {
				if (getLastVisiblePosition() == getCount() - 1) {
					startLoadMore();
				}
			}
		}
	}

	private void startLoadMore() {
		// The loading flag keeps a second call from starting another load; the footer switches to
		// its progress bar.
		if (loading) {
			return;
		}
		loading = true;
		footer.setState(XFooterView.STATE_LOADING);
		if (autoLoadEnabled) {
			if (loadMoreListener != null) {
				ViewPagerMarker listener = loadMoreListener;
			}
		}
	}

	public boolean onTouchEvent(MotionEvent event) {

		// Seeds lastY when the gesture's first event here is not ACTION_DOWN, so the first deltaY
		// is 0 rather than measured from -1.
		if (lastY == -1) {
			lastY = event.getRawY();
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			lastY = -1;
			// On release at the list end, a footer pulled past 50 px starts loading. The margin
			// then animates back to zero whether or not loading started.
			if (getLastVisiblePosition() == totalItemCount - 1) {
				if (autoLoadEnabled) {
					if (footer.getBottomMargin() > 50) {
						startLoadMore();
					}
				}
				resetFooterHeight();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Negative when the finger moves up. For example, an upward move of 18 px gives deltaY
			// -18, updateFooterHeight(10) and a margin 10 px larger.
			final float deltaY = event.getRawY() - lastY;
			lastY = event.getRawY();
			if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// the last item is showing and the footer is shown or pulled up.
				updateFooterHeight(-deltaY / 1.8f);
			}
			break;
		default:
			// Cancel and any other action end the gesture just as ACTION_UP does.
			lastY = -1;
			if (getLastVisiblePosition() == totalItemCount - 1) {
				if (autoLoadEnabled) {
					if (footer.getBottomMargin() > 50) {
						startLoadMore();
					}
				}
				resetFooterHeight();
			}
			break;
		}
		// The base list always handles the event too, so normal scrolling continues alongside the
		// pull.
		return super.onTouchEvent(event);
	}

	private void updateFooterHeight(float delta) {
		// The cast truncates toward zero. For example, margin 45 plus delta 7.8 gives 52, which
		// passes 50 and sets STATE_READY; a negative result leaves the margin unchanged. State
		// hints change only when auto-load is on and no load is running.
		int height = (int) delta + footer.getBottomMargin();
		if (autoLoadEnabled && !loading) {
			if (height > 50) {
				footer.setState(XFooterView.STATE_READY);
			} else {
				footer.setState(XFooterView.STATE_NORMAL);
			}
		}
		footer.setBottomMargin(height);
	}


	private final static int SCROLLING_NONE = 0;
	private final static int SCROLLING_BOTTOM = 1;
	private int pendingScroll = SCROLLING_NONE;

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			pendingScroll = SCROLLING_BOTTOM;
			// Scrolls Y from the current margin by -margin over 400 ms, ending at 0. For example,
			// a margin of 120 animates 120 to 0 as computeScroll copies each step into the footer.
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
			invalidate();
		}
	}

	/**
	 * Stores the caller's listener without replacing the list's own registration, so the list
	 * keeps tracking scroll events and still forwards them.
	 */
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

}
