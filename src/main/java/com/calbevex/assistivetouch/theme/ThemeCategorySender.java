/*
 * Runnable that evicts one themed bitmap from the manager's cache, keyed by md5Short of a type
 * prefix followed by the theme name and suffix.
 */
package com.calbevex.assistivetouch.theme;

import com.calbevex.assistivetouch.helper.Md5Util;

final class ThemeCategorySender implements Runnable {
    final ThemeManager manager;
    final int type;
    final String themeName;
    final String suffix;

    ThemeCategorySender(ThemeManager themeManager, int i, String str, String suffix) {
        this.manager = themeManager;
        this.type = i;
        this.themeName = str;
        this.suffix = suffix;
    }

    @Override
    public final void run() {
        if (this.manager.bitmapCache != null) {
            // Type 0 uses "panelapp:", 1 uses "appselect:" and 2 uses "frequent:". For example,
            // type 1 with name "blue" and suffix "_bg" removes the key for "appselect:blue_bg".
            // Any other type, or a null cache, removes nothing.
            if (this.type == 0) {
                this.manager.bitmapCache.removeBitmap(Md5Util.md5Short("panelapp:" + this.themeName + this.suffix));
            } else if (this.type == 1) {
                this.manager.bitmapCache.removeBitmap(Md5Util.md5Short("appselect:" + this.themeName + this.suffix));
            } else if (this.type == 2) {
                this.manager.bitmapCache.removeBitmap(Md5Util.md5Short("frequent:" + this.themeName + this.suffix));
            }
        }
    }
}
