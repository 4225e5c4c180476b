/*
 * Click handler that opens ThemePreviewActivity for one theme, carrying the theme and the
 * adapter's push fields as extras. It then records a "preview_theme_dialog" event keyed by the
 * theme's id.
 */
package com.calbevex.assistivetouch.adapter350;

import android.content.Intent;
import android.view.View;

import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.ui350.ThemePreviewActivity;

import java.util.HashMap;

final class ThemePreviewClickListener implements View.OnClickListener {

    final ThemeShowAdapter adapter;
    final ThemeInfo theme;

    ThemePreviewClickListener(ThemeShowAdapter themeShowAdapter, ThemeInfo themeInfo) {
        adapter = themeShowAdapter;
        theme = themeInfo;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ThemePreviewActivity.class);
        intent.putExtra("themeBean", theme);
        // These extras are read from the adapter's fields at click time, so they reflect its state
        // at that moment.
        intent.putExtra("pushTheme_flag", adapter.autoStartDownload);
        intent.putExtra("pushTheme", adapter.currentThemeId);
        intent.putExtra("messageid", adapter.currentThemeName);
        adapter.context.startActivity(intent);
        //统计相关
        HashMap<String, String> params = new HashMap<>();
        // The channel string returned for this context becomes the map key for the theme id,
        // beside a fixed "name" key.
        String channel = ThemeManager.getThemeChannel(adapter.context);
        params.put(channel, theme.themeId);
        params.put("name", theme.themeName);
        com.d.a.b_2.a(adapter.context, "preview_theme_dialog", params);
        com.e.a.a_2.a(adapter.context, "preview_theme_dialog", theme.themeId);
    }
}
