package cn.jj.helpdesk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Message;

/**
 * Writes one message's stored columns back to its existing row on a background thread, matching
 * the row by _id.
 */
final class UpdateMessageTask extends AsyncTask {

	final HelpdeskStore store;

	UpdateMessageTask(HelpdeskStore store) {
		this.store = store;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Context context = store.context;
		Message message = ((Message[]) params)[0];

		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// A rowId of 0 or less means no row has been assigned yet, so there is nothing to match
		// and the update is skipped.
		if (db.isReadOnly() || message == null || message.getRowId() <= 0) {
			db.close();
			return null;
		}

		// All four columns are overwritten from the object, so any field left unset on the message
		// replaces the stored value. extraA and extraB are not written.
		ContentValues values = new ContentValues();
		values.put("time", message.getTime());
		values.put("type", message.getType());
		values.put("content", message.getContent());
		values.put("serverId", message.getServerId());
		db.update(" Message", values, "_id=?",
				new String[] { String.valueOf(message.getRowId()) });

		db.close();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
	}

}
