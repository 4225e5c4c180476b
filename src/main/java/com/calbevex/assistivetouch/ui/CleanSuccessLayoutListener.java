/*
 * One-shot global-layout listener that works out a top margin for the dialog's root view once that
 * view has a measured height.
 */
package com.calbevex.assistivetouch.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;

final class CleanSuccessLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CleanSuccessDialog dialog;
    final int viewHeight;
    CleanSuccessLayoutListener(CleanSuccessDialog dialog, int viewHeight) {
        this.dialog = dialog;
        this.viewHeight = viewHeight;
    }
    @Override
    public final void onGlobalLayout() {
        // Unregisters itself first, so the margin is computed only on the first layout pass and
        // not again on later ones.
        dialog.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int smallerEdge[] = ScreenSizeUtils.getScreenSize(dialog.context);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dialog.rootView.getLayoutParams();
        // Half the space left after viewHeight, minus the root's height, plus 1 dp; for example,
        // element 1 at 1920, viewHeight 400 and root height 300 give (1920 - 400) / 2 - 300 = 460,
        // plus 1 dp.
        lp.topMargin = (smallerEdge[1] - viewHeight) / 2 - dialog.rootView.getHeight()
                + DisplayUtils.dpToPx(dialog.context, 1.0F);
        // Clamps the margin up to the dialog's padding, so a small or negative result, such as a
        // root taller than half the space left, never goes below it.
        if (lp.topMargin < dialog.padding) lp.topMargin = dialog.padding;
    }
}
