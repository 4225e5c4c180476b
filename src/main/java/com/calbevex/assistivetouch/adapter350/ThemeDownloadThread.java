/*
 * Background thread that sends a "download" theme statistic through ThemeManager. It reads the
 * context and current theme name from the ThemeShowAdapter given to its constructor when run
 * executes, not when the thread is built.
 */
package com.calbevex.assistivetouch.adapter350;

import android.content.Context;

import com.calbevex.assistivetouch.theme.ThemeManager;

final class ThemeDownloadThread extends Thread {

    final ThemeShowAdapter adapter;

    ThemeDownloadThread(ThemeShowAdapter themeShowAdapter) {
        adapter = themeShowAdapter;
    }

    @Override
    public final void run() {
        try {
            Context context = adapter.context;
            ThemeManager.getInstance();
            ThemeManager.reportThemeStatistic(adapter.context, adapter.currentThemeName, "download");
        } catch (Exception e) {
            com.d.a.b_2.a(adapter.context, e);
            com.e.a.a_2.b(adapter.context, e.getMessage());
            e.printStackTrace();
        }

    }
}
