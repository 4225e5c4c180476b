/*
 * Task that fetches one page of language themes from ThemeShopApi for the loader's activity, then
 * passes the list to a ThemeLoadCallback together with the page number.
 */
package com.calbevex.assistivetouch.theme;

import java.util.ArrayList;

import com.calbevex.assistivetouch.network.ThemeShopApi;

final class ThemeListLoadTask extends ThemeAsyncTask {
    int page;
    ThemeLoadCallback callback;
    final ThemeShopLoader owner;
    int pageSize;

    ThemeListLoadTask(ThemeShopLoader themeShopLoader, ThemeLoadCallback themeLoadCallback, int num, int num2) {
        this.owner = themeShopLoader;
        this.callback = themeLoadCallback;
        this.page = num;
        this.pageSize = num2;
    }

    @Override
    protected final Object loadInBackground() {
        new ThemeShopApi();
        return ThemeShopApi.fetchLanguageThemes(this.owner.activity, this.page, this.pageSize);
    }

    @Override
    protected final void onResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ThemeLoadCallback themeLoadCallback = this.callback;
        int i = this.page;
        // The page is echoed back so the callback can tell which request this list answers.
        themeLoadCallback.onThemesLoaded(arrayList, i);
    }
}
