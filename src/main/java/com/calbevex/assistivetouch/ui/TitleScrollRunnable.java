package com.calbevex.assistivetouch.ui;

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
        // Scrolls to x = selectedIndex, y = 0, keeping the selected title in view.
        viewPagerIndicator.smoothScrollTo(viewPagerIndicator.selectedIndex, 0);
    }
}
