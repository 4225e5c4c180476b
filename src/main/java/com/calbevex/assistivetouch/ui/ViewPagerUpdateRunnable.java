package com.calbevex.assistivetouch.ui;

final class ViewPagerUpdateRunnable implements Runnable {
    final ViewPager pager;
    ViewPagerUpdateRunnable(ViewPager pager) {
        this.pager = pager;
    }
    @Override
    public final void run() {
        // Calls the ViewPager access method before d(), in that order.
        ViewPager.access$3800(pager);
        pager.d();
    }
}
