/*
 * Reads every row of the Question table on a background thread. It hands the resulting list to a
 * QuestionCallback on the main thread.
 */
package cn.jj.helpdesk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.jj.helpdesk.bean.Question;

import java.util.ArrayList;
import java.util.List;

final class LoadQuestionsTask extends AsyncTask {

	final HelpdeskStore store;
	QuestionCallback callback;

	public LoadQuestionsTask(HelpdeskStore store, QuestionCallback callback) {
		this.store = store;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Context context = store.context;
		DatabaseHelper mHelper = new DatabaseHelper(context);
		SQLiteDatabase db = mHelper.getReadableDatabase();
		// There is no ORDER BY, so the list comes back in whatever order SQLite returns.
		Cursor cr = db.rawQuery("select * from Question", null);
		List<Question> questions = new ArrayList<Question>();
		while (cr.moveToNext()) {
			// Only title, answer and serverId are copied into each question. Its rowId stays 0.
			Question question = new Question();
			String title = cr.getString(cr.getColumnIndex("title"));
			String answer = cr.getString(cr.getColumnIndex("answer"));
			int serverId = cr.getInt(cr.getColumnIndex("serverId"));
			question.setServerId(serverId);
			question.setTitle(title);
			question.setAnswer(answer);
			questions.add(question);
		}
		cr.close();
		db.close();
		// An empty table gives an empty list, not null.
		return questions;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// The callback is optional; with a null callback the loaded list is dropped.
		List<Question> questions = (List<Question>) result;
		if (callback != null) {
			callback.onQuestions(questions);
		}
	}
}
