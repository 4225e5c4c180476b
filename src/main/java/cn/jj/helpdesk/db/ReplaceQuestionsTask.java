/*
 * Replaces the whole Question table with a new list on a background thread. It first deletes all
 * rows on one connection, then inserts the new list on a second connection.
 */
package cn.jj.helpdesk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Question;

import java.util.List;

final class ReplaceQuestionsTask extends AsyncTask {

	final HelpdeskStore store;

	ReplaceQuestionsTask(HelpdeskStore store) {
		this.store = store;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		List<Question> questions = ((List<Question>[]) params)[0];
		// The old rows are cleared only when the new list has items. HelpdeskStore already refuses
		// an empty list, so in practice a call never leaves the table empty.
		if (questions != null && questions.size() > 0) {
			Context context = store.context;
			DatabaseHelper dbHelper = new DatabaseHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			// delete old items
			db.delete(" Question", null, null);
			db.close();
		}

		Context context = store.context;
		// The same list is read from params again for the insert step.
		List<Question> Questions = ((List<Question>[]) params)[0];

		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isReadOnly() || Questions == null || Questions.size() == 0) {
			db.close();
			return null;
		}

		for (Question question : Questions) {
			ContentValues values = new ContentValues();
			values.put("title", question.getTitle());
			values.put("answer", question.getAnswer());
			// Only title, answer and serverId are inserted; the question's rowId is not stored.
			values.put("serverId", question.getServerId());
			db.insert(" Question", null, values);
		}
		db.close();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
	}

}
