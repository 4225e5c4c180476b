/*
 * Background thread that records a theme as paid in ThemeManager if it is not already, then asks
 * the fragment to refresh its theme list and dismisses the fragment's install dialog when one
 * exists.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;

import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;

final class ThemeApplyThread extends Thread {
    final Context context;
    final ThemeInfo theme;
    final ThemeShopFragment fragment;
    ThemeApplyThread(ThemeShopFragment fragment, Context context, ThemeInfo theme) {
        this.fragment = fragment;
        this.context = context;
        this.theme = theme;
    }
    @Override
    public final void run() {
        super.run();
        // The check means a theme already recorded as paid is not marked again; either way the
        // list refresh and dismiss still run.
        if (!ThemeManager.getInstance().isThemePaid(context, theme)) {
            ThemeManager.getInstance().markThemePaid(context, theme);
        }
        //刷新主题列表
        fragment.refreshList();
        if (fragment.installDialog != null) {
            fragment.installDialog.dismiss();
        }
    }
}
