/*
 * On message 10, takes the pager fragment at the selected tab's index through instantiateFragment
 * and gives it that tab's sort id from tabInfos; other messages are ignored.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

final class ThemeShopHandler extends Handler {
    final ThemeShopActivity activity;

    ThemeShopHandler(ThemeShopActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 10) {
            this.activity.pagerAdapter.instantiateFragment(this.activity.viewPager, this.activity
                    .selectedTab).setSortId(this.activity.tabInfos.get(this.activity.selectedTab).getSortId());
        }
    }
}
