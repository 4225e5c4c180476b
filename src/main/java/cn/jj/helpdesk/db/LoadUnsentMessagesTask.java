/*
 * Loads messages whose serverId is zero or negative on a background thread, oldest row first. It
 * passes them to a MessageCallback's onUnsentMessages on the main thread.
 */
package cn.jj.helpdesk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Message;

import java.util.ArrayList;
import java.util.List;

final class LoadUnsentMessagesTask extends AsyncTask {

	final HelpdeskStore store;
	MessageCallback callback;

	public LoadUnsentMessagesTask(HelpdeskStore store, MessageCallback callback) {
		this.store = store;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Context context = store.context;
		DatabaseHelper mHelper = new DatabaseHelper(context);
		SQLiteDatabase db = mHelper.getReadableDatabase();

		// The condition serverId<=0 picks the messages to return. Sorting by _id ascending keeps
		// them in the order they were inserted.
		Cursor cursor = db
				.rawQuery("select * from Message where serverId<=0 order by _id", null);
		List<Message> messages = new ArrayList<Message>();
		while (cursor.moveToNext()) {
			Message message = new Message();
			String time = cursor.getString(cursor.getColumnIndex("time"));
			String content = cursor
					.getString(cursor.getColumnIndex("content"));
			int type = cursor.getInt(cursor.getColumnIndex("type"));
			int serverId = cursor.getInt(cursor.getColumnIndex("serverId"));
			// The _id is kept as rowId so each message can later be updated or deleted by its row.
			int roId = cursor.getInt(cursor.getColumnIndex("_id"));
			message.setRowId(roId);
			message.setContent(content);
			message.setTime(time);
			message.setType(type);
			message.setServerId(serverId);
			messages.add(message);
		}
		cursor.close();
		db.close();
		return messages;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result is always a list, possibly empty, because doInBackground never returns null.
		List<Message> messages = ((List<Message>) result);
		if (callback != null) {
			callback.onUnsentMessages(messages);
		}
	}
}
