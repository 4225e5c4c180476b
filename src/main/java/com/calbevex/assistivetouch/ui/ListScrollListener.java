package com.calbevex.assistivetouch.ui;

import android.widget.AbsListView;

/**
 * 列表滚动监听
 */
public interface ListScrollListener extends AbsListView.OnScrollListener {
}
