/*
 * The list calls this once per load, when scrolling stops on the last position.
 */
package com.calbevex.assistivetouch.ui.lmview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
