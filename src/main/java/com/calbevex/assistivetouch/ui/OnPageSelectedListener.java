package com.calbevex.assistivetouch.ui;

/**
 * 选中索引改变时的回调
 */
public interface OnPageSelectedListener {
    /**
     * Called when the index is changed
     * @param index the selected index
     */
    void onPageSelected(int index);
}
