/*
 * Deletes one stored message on a background thread, matching the row by its local _id.
 */
package cn.jj.helpdesk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Message;

final class DeleteMessageTask extends AsyncTask {

	final HelpdeskStore store;

	DeleteMessageTask(HelpdeskStore store) {
		this.store = store;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Context context = store.context;
		// HelpdeskStore.deleteMessage passes a Message[] here, which is what makes this cast
		// valid.
		Message message = ((Message[]) params)[0];
		if (message != null) {
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// The id is turned into a string because SQLite where-arguments are strings; `_id=?`
			// then matches that single row.
			String rowId = "" + message.getRowId();
			db.delete(" Message", "_id=?", new String[] { rowId });
			db.close();
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
	}

}
