/*
 * Reads and writes the application table through AppDatabaseHelper, using its column-name fields.
 * Each method opens the database for its own work and closes it at the end. saveAll replaces the
 * whole table, and queryInstalled returns entries not marked uninstalled, highest call count
 * first. resetCalledNum stores -1, a count that AppDatabaseHelper.onUpgrade leaves unchanged.
 */
package com.calbevex.assistivetouch.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calbevex.assistivetouch.database.bean.AppEntry;

import java.util.ArrayList;

public final class AppRecordDao
{

    /**
     * Built from the context given to the constructor; every method opens the database through it.
     */
    private AppDatabaseHelper helper;

    public AppRecordDao(Context context)
    {
        this.helper = new AppDatabaseHelper(context);
    }

    /**
     * -1 also sorts below any real count in queryInstalled, so a reset package is listed after
     * every package with a count of 0 or more.
     */
    public final void resetCalledNum(String packageName)
    {
        SQLiteDatabase database = this.helper.getWritableDatabase();
        try
        {
            ContentValues values = new ContentValues();
            String[] whereArgs = new String[] {packageName};
            values.put(AppDatabaseHelper.calledNumColumn, Integer.valueOf(-1));
            // A package with no row updates zero rows and raises no error.
            database.update(AppDatabaseHelper.tableName, values, "app_package=?", whereArgs);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (database != null)
            {
                database.close();
            }
        }
    }

    public final void saveAll(ArrayList<AppEntry> entries)
    {
        // delete all and then insert the new data into
        SQLiteDatabase database = this.helper.getWritableDatabase();
        // A null where clause deletes every row, so an empty list leaves the table empty.
        database.delete(AppDatabaseHelper.tableName, null, null);
        // No transaction wraps the inserts, so each one commits by itself.
        for (int index = 0; index < entries.size(); ++index)
        {
            AppEntry entry = (AppEntry) entries.get(index);
            ContentValues values = new ContentValues();
            values.put(AppDatabaseHelper.intentColumn, entry.intent);
            values.put(AppDatabaseHelper.lastCalledTimeColumn, Long.valueOf(entry.lastCalledTime));
            values.put(AppDatabaseHelper.calledNumColumn, Integer.valueOf(entry.calledNum));
            values.put(AppDatabaseHelper.updatedColumn, Long.valueOf(entry.updated));
            values.put(AppDatabaseHelper.isSystemColumn, Integer.valueOf(entry.isSystem));
            values.put(AppDatabaseHelper.appPackageColumn, ((AppEntry) entries.get(index)).packageName);
            values.put(AppDatabaseHelper.labelColumn, ((AppEntry) entries.get(index)).label);
            values.put(AppDatabaseHelper.uninstalledColumn, Integer.valueOf(entry.uninstalled));
            // _id is left out, so SQLite assigns the next row id.
            database.insert(AppDatabaseHelper.tableName, null, values);
        }
        if ((database != null) && (database.isOpen()))
        {
            database.close();
        }
    }

    /**
     * limit goes straight into the SQL LIMIT clause; for example, "8" returns at most eight rows,
     * and null means no limit.
     */
    public final ArrayList<AppEntry> queryInstalled(String limit)
    {
        ArrayList<AppEntry> entries = new ArrayList<>();
        SQLiteDatabase database = this.helper.getReadableDatabase();
        Cursor cursor = null;
        database.beginTransaction();
        try
        {
            // Only rows with uninstalled 0 are returned, sorted by called_num and then by package
            // name. For example, rows (x,60), (b,5) and (a,5) come back as x, a, b.
            cursor = database.query(AppDatabaseHelper.tableName, (String[]) null, "uninstalled=?", new String[] {
                    String.valueOf(0)}, (String) null, (String) null, "called_num DESC,app_package ASC", limit);
            while (cursor.moveToNext())
            {
                AppEntry entry = new AppEntry();
                entry.packageName = cursor.getString(cursor.getColumnIndex(AppDatabaseHelper.appPackageColumn));
                entry.intent = cursor.getString(cursor.getColumnIndex(AppDatabaseHelper.intentColumn));
                entry.label = cursor.getString(cursor.getColumnIndex(AppDatabaseHelper.labelColumn));
                entry.isSystem = cursor.getInt(cursor.getColumnIndex(AppDatabaseHelper.isSystemColumn));
                entry.calledNum = cursor.getInt(cursor.getColumnIndex(AppDatabaseHelper.calledNumColumn));
                entry.uninstalled = cursor.getInt(cursor.getColumnIndex(AppDatabaseHelper.uninstalledColumn));
                entry.updated = cursor.getLong(cursor.getColumnIndex(AppDatabaseHelper.updatedColumn));
                entry.lastCalledTime = cursor.getLong(cursor.getColumnIndex(AppDatabaseHelper.lastCalledTimeColumn));
                entries.add(entry);
                cursor.getString(cursor.getColumnIndex(AppDatabaseHelper.appPackageColumn));
            }
            // Reached only if every row was read. After an exception the transaction ends without
            // being marked successful, and the rows read so far are still returned.
            database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // endTransaction must run before close, while the database is still open.
            database.endTransaction();
            if (cursor != null)
            {
                cursor.close();
            }
            if (database != null)
            {
                database.close();
            }
        }
        return entries;
    }
}
