/*
 * Background thread that marks the given theme as paid in ThemeManager when it is not paid yet. It
 * then posts ThemeInstallFinishRunnable to the activity's handler, so the finishing step runs on
 * the handler's thread rather than this one.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;

import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;

final class ThemeInstallTask extends Thread {

    final ThemePreviewActivity activity;
    final Context context;
    final ThemeInfo theme;

    ThemeInstallTask(ThemePreviewActivity activity, Context context,
                     ThemeInfo theme) {
        this.activity = activity;
        this.context = context;
        this.theme = theme;
    }

    public final void run() {
        super.run();
        ThemeManager.getInstance();
        if (!ThemeManager.isThemePaid(
                this.context, this.theme)) {
            Context context = this.context;
            ThemeManager.getInstance();
            ThemeManager.markThemePaid(this.context,
                    this.theme);
        }

        // The post comes after the paid check and the mark, so the finish runnable always runs
        // after the theme is recorded as paid.
        ThemeInstallFinishRunnable runnable = new ThemeInstallFinishRunnable(
                this);
        this.activity.handler.post(runnable);
    }
}
