/*
 * When the popup window closes, passes the search web view activity and a new Handler on the
 * current thread to postSearchDelayed, then calls restoreWindowAlpha on the activity.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.widget.PopupWindow;

final class SearchWebViewDismissListener implements PopupWindow.OnDismissListener {

    final SearchWebViewActivity activity;

    SearchWebViewDismissListener(SearchWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        SearchWebViewActivity.postSearchDelayed(this.activity, new Handler());
        this.activity.restoreWindowAlpha();
    }
}
