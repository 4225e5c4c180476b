/*
 * Runs after the guide's layout pass, when topView's height is known, and places topView and
 * bottomView from the dialog's touchX, touchY, dialogSize and orientation.
 */
package com.calbevex.assistivetouch.ui;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.calbevex.assistivetouch.helper.DisplayUtils;

/**
 * Once the guide is measured, places its tip over the panel's corner and the arrow under it, as
 * updateLayout does after a rotation, and shows both.
 */
final class GuildLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LongPressPanelGuildDialog dialog;

    GuildLayoutListener(LongPressPanelGuildDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so the setLayoutParams calls below, which cause
        // another layout pass, do not run it again.
        dialog.topView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        RelativeLayout.LayoutParams topLp = (RelativeLayout.LayoutParams) dialog.topView.getLayoutParams();
        // The tip is 7 dp wider than the panel and starts 3.5 dp to its left, so it overhangs the
        // panel by 3.5 dp on each side.
        topLp.width = dialog.dialogSize + DisplayUtils.dpToPx(dialog.getContext(), 7f);
        topLp.leftMargin = dialog.touchX - DisplayUtils.dpToPx(dialog.getContext(), 3.5f);
        if (dialog.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the tip's bottom edge sits 34 dp below touchY. For example, with touchY
            // 500 px, height 200 px and density 2 (34 dp = 68 px), topMargin = 500 - 200 + 68 =
            // 368.
            topLp.topMargin = dialog.touchY - dialog.topView.getHeight() + DisplayUtils.dpToPx(dialog.getContext(), 34f);
        } else {
            // In landscape the tip's top edge starts 14 dp above touchY.
            topLp.topMargin = dialog.touchY - DisplayUtils.dpToPx(dialog.getContext(), 14f);
        }
        dialog.topView.setLayoutParams(topLp);
        RelativeLayout.LayoutParams bottomLp = (RelativeLayout.LayoutParams) dialog.bottomView.getLayoutParams();
        bottomLp.leftMargin = dialog.touchX;
        dialog.bottomView.setLayoutParams(bottomLp);
        dialog.topView.setVisibility(View.VISIBLE);
        dialog.bottomView.setVisibility(View.VISIBLE);
    }
}
