/*
 * Hosts a ScrollOverListView in a vertical layout and acts as its TouchInterceptor, deciding when
 * a drag should be swallowed and when an upward pull at the list's end starts loading more. The
 * list reports each down, and this view keeps its raw Y so later moves within 50 pixels are
 * consumed. An upward pull with hasMore true and loading false sets loading and swaps the footer
 * text for its spinner. The footer is added only when items outnumber the visible rows.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

public class PullDownView extends LinearLayout implements TouchInterceptor {

	ScrollOverListView listView;
	View footerView;
	TextView footerText;
	View footerLoading;

	PullDownCallback callback;

	/**
	 * Raw screen Y of the latest down; shouldIntercept measures each move from it.
	 */
	private float lastRawY;

	private boolean hasMore;// 数据还有没有更多的
	boolean loading;

	private Context context;

	private Handler handler = new PullDownHandler(this);

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);

		footerView = LayoutInflater.from(context).inflate(
				R.layout.pulldown_footer, null);
		footerText = (TextView) footerView
				.findViewById(R.id.pulldown_footer_text);
		footerLoading = footerView.findViewById(R.id.pulldown_footer_loading);
		footerView.setOnClickListener(new PullDownClickListener(this));

		listView = new ScrollOverListView(context);
		listView.setTouchListener(this);
		listView.setCacheColorHint(0);
		addView(listView, -1, -1);
		
		callback = new PullDownListener(this);
		
		this.context = context;
	}

	final void showLoading() {
		footerLoading.setVisibility(View.VISIBLE);
		footerText.setVisibility(View.GONE);
	}

	/**
	 * Counts visible rows and all items, both without footers. Example: first 0 and last 9 with
	 * one footer give 9 visible; 21 items with the footer give 20, so 9 < 20 is true.
	 */
	final boolean canScrollMore() {
		int firstpos = listView.getFirstVisiblePosition();
		int lastpos = listView.getLastVisiblePosition()
				- listView.getFooterViewsCount();
		int viewcount = lastpos - firstpos + 1;
		int totalcount = listView.getCount() - listView.getFooterViewsCount();
		return viewcount < totalcount;
	}

	static void addFooterIfNeeded(PullDownView view) {
		if (view.listView.getFooterViewsCount() == 0 && view.canScrollMore()) {
			view.listView.addFooterView(view.footerView);
			view.listView.setAdapter(view.listView.getAdapter());
		}
	}

	static void showMoreText(PullDownView view) {
		view.footerText.setVisibility(View.VISIBLE);
		view.footerText.setText(R.string.morethemes_up);
		view.footerLoading.setVisibility(View.GONE);
	}

	@Override
	public final boolean canScrollUp() {
		boolean dosth = false;
		if (!hasMore) {
			;
		} else if (!loading && canScrollMore()) {
			loading = true;
			showLoading();
			dosth = true;
		}
		return dosth;
	}

	@Override
	public final boolean onTouchDown(MotionEvent ev) {
		lastRawY = ev.getRawY();
		return false;
	}

	@Override
	public final boolean shouldIntercept(MotionEvent ev) {
		int distance = (int) Math.abs(ev.getRawY() - lastRawY);
		return distance < 50;
	}

}
