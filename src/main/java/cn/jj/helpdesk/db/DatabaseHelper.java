package cn.jj.helpdesk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The help desk's local database: the chat history (Message) and the last question list
 * (Question). serverId is the server's id of a message, 0 while it is being sent and -100 when
 * sending failed.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	private static final String NAME = "helpdesk.db";
	/**
	 * onUpgrade is empty, so raising this version would leave the existing tables exactly as they
	 * are.
	 */
	private static final int VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// serverId is not unique, because 0 and -100 mark local states that many rows can share.
		db.execSQL("create table Message (_id integer primary key autoincrement, time text, type integer,"
				+ " content text, serverId integer)");
		db.execSQL("create table Question (_id integer primary key autoincrement, title text, answer text,"
				+ " serverId integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
