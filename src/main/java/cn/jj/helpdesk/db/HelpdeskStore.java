/*
 * Gives callers one entry point to the local message and question database. Each call creates a
 * new AsyncTask and runs it, so the database work happens off the caller's thread. Read calls
 * return their results later through the callback they were given. Write calls return at once and
 * give no signal when they finish.
 */
package cn.jj.helpdesk.db;

import android.content.Context;

import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.bean.Question;

import java.util.List;

public final class HelpdeskStore {

	/**
	 * Every task reads this context to open its own DatabaseHelper.
	 */
	Context context;

	public HelpdeskStore(Context context) {
		this.context = context;
	}

	public final void saveMessage(Message msg) {
		new InsertMessageTask(this).execute(new Message[] { msg });
	}

	public final void getMessageCount(OnlineStatusCallback callback) {
		new CountMessagesTask(this, callback).execute();
	}

	public final void loadUnsentMessages(MessageCallback callback) {
		new LoadUnsentMessagesTask(this, callback).execute();
	}

	public final void loadMessages(MessageListCallback callback, int from) {
		// Loads a page of at most 25 messages. If from is 0 the page is the newest messages;
		// otherwise it starts at rows whose _id is below from.
		new LoadMessagesTask(HelpdeskStore.this, callback).execute(new Integer[] { from, 25 });
	}

	public final void loadQuestions(QuestionCallback callback) {
		new LoadQuestionsTask(this, callback).execute();
	}

	public final void saveMessages(List<Message> msgs) {
		// A null or empty list starts no task.
		if (msgs == null || msgs.size() == 0)
			return;

		new InsertMessagesTask(this).execute(new List[] { msgs });
	}

	public final void updateMessage(Message msg) {
		new UpdateMessageTask(HelpdeskStore.this).execute(new Message[] { msg });
	}

	public final void replaceQuestions(List<Question> questions) {
		if (questions == null || questions.size() <= 0) {
			return;
		}
		new ReplaceQuestionsTask(this).execute(new List[] { questions });
	}

	public final void deleteMessage(Message msg) {
		// A null message starts no task; the task checks for null again on its own.
		if (msg == null) {
			return;
		}
		new DeleteMessageTask(this).execute(new Message[] { msg });
	}
}
