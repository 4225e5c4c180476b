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
            this.activity.pagerAdapter.getFragment(this.activity.viewPager, this.activity
                    .selectedTab).setItems(this.activity.tabs.get(this.activity.selectedTab).getItems());
        }
    }
}
