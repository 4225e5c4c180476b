/*
 * Reads one page of messages from the Message table on a background thread, newest first. It gives
 * the list to a MessageListCallback on the main thread.
 */
package cn.jj.helpdesk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Message;

import java.util.ArrayList;
import java.util.List;

final class LoadMessagesTask extends AsyncTask {

	final HelpdeskStore store;
	MessageListCallback callback;

	public LoadMessagesTask(HelpdeskStore store, MessageListCallback callback) {
		this.store = store;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		Context context = store.context;
		// The args are {from, pageSize}, as passed by HelpdeskStore.loadMessages; the page size is
		// 25 there.
		int from = ((Integer[]) args)[0];
		int numberPerPage = ((Integer[]) args)[1];
		// Example with from=0: the query is "limit 25", which returns the 25 highest _id values.
		// With from=120 it adds "_id<120", which returns ids 119 downward, at most 25 of them.
		// Passing the smallest _id of the last page as from fetches the next older page.
		String sql = "select * from Message order by _id DESC limit "
				+ numberPerPage;
		// a non-zero start id pages back from that row
		if (from != 0) {
			sql = "select * from Message where _id<" + from
					+ " order by _id DESC limit " + numberPerPage;
		}
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		List<Message> messages = new ArrayList<Message>();
		while (cursor.moveToNext()) {
			Message message = new Message();
			// Each column is looked up by name, so the columns' order in the table does not
			// matter. extraA and extraB are not read and stay null.
			String time = cursor.getString(cursor.getColumnIndex("time"));
			String content = cursor
					.getString(cursor.getColumnIndex("content"));
			int type = cursor.getInt(cursor.getColumnIndex("type"));
			int serverId = cursor.getInt(cursor.getColumnIndex("serverId"));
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
		// If no rows match, the result is an empty list, not null.
		return messages;
	}

	@Override
	protected final void onPostExecute(Object arg0) {
		// This runs on the main thread and forwards the list as is, even when it is empty.
		List<Message> messages = (List<Message>) arg0;
		if (callback != null) {
			callback.onMessageList(messages);
		}
	}
}
