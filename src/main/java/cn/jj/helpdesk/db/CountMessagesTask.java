/*
 * Counts the rows in the Message table on a background thread. It then hands the count to an
 * OnlineStatusCallback on the main thread.
 */
package cn.jj.helpdesk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

final class CountMessagesTask extends AsyncTask {

	final HelpdeskStore store;
	OnlineStatusCallback callback;

	public CountMessagesTask(HelpdeskStore store, OnlineStatusCallback callback) {
		this.store = store;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object[] arg0) {
		Context context = store.context;
		int count = 0;
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from Message", null);
		// The count stays 0 if the query returns no row.
		if (cursor != null && cursor.moveToNext()) {
			count = cursor.getInt(0);
		}
		cursor.close();
		db.close();
		return count;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// doInBackground returns an int, which Java boxes to an Integer, so this cast holds.
		Integer count = (Integer) result;
		super.onPostExecute(count);
		if (callback != null) {
			// onPostExecute runs on the main thread, so the callback can touch the UI.
			callback.onCount(count);
		}
	}
}
