/*
 * Inserts a list of messages into the Message table on a background thread. After each insert it
 * writes that row's id back into the matching Message object.
 */
package cn.jj.helpdesk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Message;

import java.util.List;

final class InsertMessagesTask extends AsyncTask {

	final HelpdeskStore store;

	InsertMessagesTask(HelpdeskStore store) {
		this.store = store;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Context context = store.context;
		// HelpdeskStore.saveMessages wraps the list in a List[], so index 0 is the list.
		List<Message> messages = ((List<Message>[]) params)[0];
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isReadOnly() || messages == null || messages.size() == 0) {
			db.close();
			return null;
		}

		// Each message gets its own insert and then a max(_id) query. That is how each object
		// receives the id of the row just inserted, not the id of the last one.
		for (Message message : messages) {
			ContentValues values = new ContentValues();
			values.put("time", message.getTime());
			values.put("type", message.getType());
			values.put("content", message.getContent());
			values.put("serverId", message.getServerId());
			db.insert(" Message", null, values);
			Cursor cursor = db.rawQuery("select max(_id) from Message", null);
			if (cursor.moveToNext()) {
				int rowId = cursor.getInt(0);
				message.setRowId(rowId);
			}
			cursor.close();
		}
		// One database connection serves the whole loop and is closed once at the end.
		db.close();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
	}

}
