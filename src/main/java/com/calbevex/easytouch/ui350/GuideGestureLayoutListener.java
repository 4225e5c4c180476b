/*
 * One-shot layout listener that measures the guide activity's long-click row after layout and
 * broadcasts the row's window position and size under the select.item.height action. It then calls
 * scheduleRefresh and unregisters itself. The activity is finished first if the boot guide has
 * ended.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.view.ViewTreeObserver;

final class GuideGestureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideGestureSettingActivity activity;

    GuideGestureLayoutListener(GuideGestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!BootGuideView.isGuideShowing) {
            this.activity.finish();
        }
        int[] outLocation = new int[2];
        // Coordinates are relative to the window. x and y are sent as item_x and item_y, together
        // with item_width and item_height.
        this.activity.longClickLayout.getLocationInWindow(outLocation);
        int x = outLocation[0];
        int y = outLocation[1];
        int width = this.activity.longClickLayout.getWidth();
        int height = this.activity.longClickLayout.getHeight();
        Intent intent = new Intent("com.calbevex.easytouch.guide.guesture.select.item.height");
        intent.putExtra("item_x", x);
        intent.putExtra("item_y", y);
        intent.putExtra("item_width", width);
        intent.putExtra("item_height", height);
        this.activity.sendBroadcast(intent);
        this.activity.scheduleRefresh();
        // Removing the listener here means the measurements are broadcast once per registration,
        // not on every layout pass.
        this.activity.longClickLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
