/*
 * Opens the SQLite file easytouch.db at schema version 1. When the file is first created, it makes
 * the t_hide_app_launcher table, which stores package and component names keyed by an
 * autoincrement _id.
 */
package com.calbevex.assistivetouch.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context ctx) {
        super(ctx, "easytouch.db", null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ").append("t_hide_app_launcher (");
        sql.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sql.append("package_name TEXT, ");
        sql.append("component_name TEXT)");
        db.execSQL(sql.toString());
    }

    /**
     * Empty, so raising the version in the constructor runs no migration and keeps the existing
     * table.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
