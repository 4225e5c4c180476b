package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * 使HorizontalScrollView自动滚动，以便总是显示当前选择的项
 */
final class TitleScrollRunnable implements Runnable {
    final TitleIndicator viewPagerIndicator;
    TitleScrollRunnable(TitleIndicator viewPagerIndicator) {
        this.viewPagerIndicator = viewPagerIndicator;
    }
    @Override
    public final void run() {
        // Scrolls so that the selected title, a child of the strip's one row, stands centred.
        View title = ((ViewGroup) viewPagerIndicator.getChildAt(0)).getChildAt(viewPagerIndicator.selectedIndex);
        viewPagerIndicator.smoothScrollTo(title.getLeft() - (viewPagerIndicator.getWidth() - title.getWidth()) / 2, 0);
    }
}
