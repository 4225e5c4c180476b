/*
 * Forwards both adapter change and invalidation notices to the pager's dataSetChanged, so the two
 * events are handled the same way.
 */
package com.calbevex.assistivetouch.ui;

import android.database.DataSetObserver;

final class ViewPagerDataObserver extends DataSetObserver {
    final ViewPager pager;
    private ViewPagerDataObserver(ViewPager pager) {
        this.pager = pager;
    }
    /**
     * The byte parameter is ignored; this constructor only delegates to the private one.
     */
    ViewPagerDataObserver(ViewPager pager, byte ignored) {
        this(pager);
    }
    @Override
    public final void onChanged() {
        this.pager.dataSetChanged();
    }
    @Override
    public final void onInvalidated() {
        this.pager.dataSetChanged();
    }
}
