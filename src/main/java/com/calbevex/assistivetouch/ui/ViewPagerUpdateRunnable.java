package com.calbevex.assistivetouch.ui;

final class ViewPagerUpdateRunnable implements Runnable {
    final ViewPager pager;
    ViewPagerUpdateRunnable(ViewPager pager) {
        this.pager = pager;
    }
    @Override
    public final void run() {
        // The scroll state goes idle before the pages are rebuilt, in that order.
        ViewPager.setScrollStateIdle(pager);
        pager.populate();
    }
}
