/*
 * Inserts one message into the Message table on a background thread. It then writes the new row id
 * back into the caller's Message object.
 */
package cn.jj.helpdesk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Message;

final class InsertMessageTask extends AsyncTask {

	final HelpdeskStore store;

	InsertMessageTask(HelpdeskStore store) {
		this.store = store;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Context context = store.context;
		Message message = ((Message[]) params)[0];

		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// If the database is read-only or the message is null, nothing is inserted. The database
		// is still closed before returning.
		if (db.isReadOnly() || message == null) {
			db.close();
			return null;
		}

		ContentValues values = new ContentValues();
		// Only time, type, content and serverId are stored; extraA and extraB are not saved.
		values.put("time", message.getTime());
		values.put("type", message.getType());
		values.put("content", message.getContent());
		values.put("serverId", message.getServerId());
		db.insert(" Message", null, values);

		// The new row id is taken as the largest _id in the table. The array holds the caller's
		// own Message object, so setRowId updates that object in place.
		Cursor cursor = db.rawQuery("select max(_id) from Message", null);
		if (cursor.moveToNext()) {
			int rowId = cursor.getInt(0);
			message.setRowId(rowId);
		}
		cursor.close();
		db.close();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
	}

}
