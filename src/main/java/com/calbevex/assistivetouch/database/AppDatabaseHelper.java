/*
 * Opens the SQLite database "data" at version 2 and creates its two tables: application, for
 * per-app launch records, and default_favorites. The table and column names are public static
 * strings that AppRecordDao also reads to build its queries. On upgrade it changes called_num to
 * 60 for two fixed packages, except where AppRecordDao.resetCalledNum has stored -1.
 */
package com.calbevex.assistivetouch.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 进行数据库管理及表结构的创建
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper
{

    /**
     * These are not final, so each name is read when a statement is built. They must match the
     * columns already in the database file.
     */
    public static String tableName = "application";

    public static String idColumn = "_id";
    public static String intentColumn = "intent";
    public static String lastCalledTimeColumn = "last_called_time";
    public static String calledNumColumn = "called_num";
    public static String appPackageColumn = "app_package";
    public static String uninstalledColumn = "uninstalled";
    public static String labelColumn = "label";
    public static String isSystemColumn = "is_system";
    public static String updatedColumn = "updated";

    public static String defaultFavoritesTable = "default_favorites";
    public static String languageColumn = "language";
    public static String countryColumn = "country";
    public static String includeColumn = "include";
    public static String matchCountryColumn = "match_country";
    public static String appTypeColumn = "app_type";

    public AppDatabaseHelper(Context context)
    {
        // SQLiteOpenHelper runs onCreate for a new file and onUpgrade when the stored version is
        // below 2.
        super(context, "data", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase database)
    {
        // CREATE TABLE IF NOT EXISTS means a repeat run leaves existing tables and rows untouched.
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + "(" + idColumn + " integer primary key," + intentColumn + " varchar," + appPackageColumn + " varchar," + labelColumn + " varchar," + isSystemColumn + " integer," + calledNumColumn + " integer," + uninstalledColumn + " integer," + updatedColumn + " long," + lastCalledTimeColumn + " long)";
        database.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS " + defaultFavoritesTable + "(" + idColumn + " integer primary key," + appPackageColumn + " varchar," + languageColumn + " varchar," + countryColumn + " varchar," + includeColumn + " integer," + matchCountryColumn + " integer," + appTypeColumn + " integer)";
        database.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // Runs for any older version; oldVersion and newVersion are not checked.
        String[] packages = new String[] {"com.tencent.mm", "com.tencent.mobileqq"};
        for (int index = 0; index < packages.length; ++index)
        {
            try
            {
                String[] whereArgs = new String[] {packages[index]};
                Cursor cursor = database.query(tableName, (String[]) null, "app_package=?", whereArgs, (String) null, (String) null, (String) null);
                cursor.moveToFirst();
                // For a package with no row, moveToFirst returns false and getInt throws, so the
                // catch skips that package.
                int calledNum = cursor.getInt(cursor.getColumnIndex(calledNumColumn));

                if (cursor != null)
                {
                    cursor.close();
                }
                // -1 marks an entry that must keep its value
                if (calledNum != -1)
                {
                    ContentValues values = new ContentValues();
                    // Sets any count other than -1 to exactly 60, so a count of 3 rises and 75
                    // falls. queryInstalled orders rows by called_num DESC.
                    values.put(calledNumColumn, Integer.valueOf(60));
                    database.update(tableName, values, "app_package=?", whereArgs);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
