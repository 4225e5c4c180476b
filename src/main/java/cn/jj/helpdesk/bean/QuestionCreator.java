/*
 * Rebuilds Question objects from a Parcel for Question.CREATOR and makes typed Question arrays.
 */
package cn.jj.helpdesk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		Question question = new Question();
		// The reads must match Question.writeToParcel: two ints, then two strings.
		question.rowId = source.readInt();
		question.serverId = source.readInt();
		question.title = source.readString();
		question.answer = source.readString();
		return question;
	}

	@Override
	public final Object[] newArray(int size) {
		return new Question[size];
	}

}
