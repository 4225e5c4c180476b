/*
 * Starts theme-list page loads for a shop activity and remembers only the most recent task for
 * cancellation.
 */
package com.calbevex.assistivetouch.theme;

import com.calbevex.easytouch.ui350.ThemeShopActivity;

public final class ThemeShopLoader {
    ThemeShopActivity activity;
    private ThemeListLoadTask loadTask;

    public ThemeShopLoader(ThemeShopActivity themeShopActivity) {
        this.activity = themeShopActivity;
    }

    /**
     * Cancels only the last task started, so earlier ones keep running; before any load this does
     * nothing.
     */
    public final void cancelLoad() {
        if (this.loadTask != null) {
            ThemeListLoadTask themeListLoadTask = this.loadTask;
            themeListLoadTask.cancel();
        }
    }

    public final void loadThemes(ThemeLoadCallback callback, int page, int pageSize) {
        this.loadTask = new ThemeListLoadTask(this, callback, page, pageSize);
        this.loadTask.execute(new Void[0]);
    }
}
