/*
 * Receives a fetched theme list with the page number it was requested for.
 */
package com.calbevex.assistivetouch.theme;

import java.util.ArrayList;

import com.calbevex.assistivetouch.model.ThemeInfo;

public interface ThemeLoadCallback {
    void onThemesLoaded(ArrayList<ThemeInfo> themes, int page);
}
