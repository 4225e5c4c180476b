package com.calbevex.assistivetouch.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;

/**
 * The default favourites: well-known chat, social, mail and photo apps that rank just below WeChat
 * and QQ when the app list is first built (AppListLoader). They are the rows of
 * AppDatabaseHelper's default_favorites table with include = 1; init() fills the table once, for
 * every language and country.
 */
public final class AppFilter {

    /** By app_type: 1 chat, 2 social, 3 mail, 4 photo. */
    private static final String[][] DEFAULT_FAVORITES = {
            {"com.whatsapp", "com.facebook.orca", "jp.naver.line.android", "com.kakao.talk", "com.viber.voip",
                    "com.skype.raider", "org.telegram.messenger", "com.immomo.momo"},
            {"com.sina.weibo", "com.qzone", "com.facebook.katana", "com.twitter.android",
                    "com.instagram.android", "com.google.android.youtube"},
            {"com.google.android.gm", "com.netease.mobimail", "com.tencent.androidqqmail"},
            {"com.pinterest"}};

    private final AppDatabaseHelper helper;

    /**
     * null until the first isFiltered call; then filled once and never reloaded, so later table
     * changes are not seen.
     */
    private HashSet<String> included;

    public AppFilter(Context context) {
        this.helper = new AppDatabaseHelper(context);
    }

    /**
     * Writes the default favourites unless the table already has rows.
     */
    public void init() {
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            // Any row at all, included or not, counts as done, so the defaults go only into an
            // empty table.
            if (DatabaseUtils.queryNumEntries(database, AppDatabaseHelper.defaultFavoritesTable) == 0) {
                // One transaction, so the defaults are written all together or not at all.
                database.beginTransaction();
                try {
                    for (int type = 0; type < DEFAULT_FAVORITES.length; type++) {
                        for (String packageName : DEFAULT_FAVORITES[type]) {
                            ContentValues values = new ContentValues();
                            values.put(AppDatabaseHelper.appPackageColumn, packageName);
                            values.put(AppDatabaseHelper.languageColumn, "");
                            values.put(AppDatabaseHelper.countryColumn, "");
                            values.put(AppDatabaseHelper.includeColumn, 1);
                            values.put(AppDatabaseHelper.matchCountryColumn, 0);
                            // app_type is 1-based: index 0 of DEFAULT_FAVORITES is type 1, chat.
                            values.put(AppDatabaseHelper.appTypeColumn, type + 1);
                            database.insert(AppDatabaseHelper.defaultFavoritesTable, null, values);
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        } finally {
            // Closed after each init; getWritableDatabase opens it again on the next call.
            database.close();
        }
    }

    public void filterApps() {
        // Same as init.
        init();
    }

    /**
     * Whether the package is one of the default favourites; the table is read on the first call.
     */
    public boolean isFiltered(String packageName) {
        // The lazy load takes no lock, so it rests on calls from a single thread.
        if (included == null) {
            included = new HashSet<String>();
            SQLiteDatabase database = helper.getReadableDatabase();
            // Only rows with include = 1 go into the set.
            Cursor cursor = database.query(AppDatabaseHelper.defaultFavoritesTable,
                    new String[] {AppDatabaseHelper.appPackageColumn}, AppDatabaseHelper.includeColumn + "=?",
                    new String[] {"1"}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    included.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
                // Closed once the set is built; later lookups need no database.
                database.close();
            }
        }
        // Exact, case-sensitive package name match.
        return included.contains(packageName);
    }
}
