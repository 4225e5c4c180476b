/*
 * Holds one question-and-answer entry and lets Android pass it as a Parcelable. QuestionCreator in
 * the same package fills its package-private fields when it rebuilds a question from a Parcel.
 */
package cn.jj.helpdesk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {

	int serverId;
	String title;
	String answer;

	/**
	 * This field is parcelled but has no getter, and LoadQuestionsTask never sets it, so questions
	 * loaded from the database carry 0.
	 */
	int rowId;
	
	public Question(){}
	
	public Question(String title, String answer){
		this.title = title;
		this.answer = answer;
	}

	public final int getServerId() {
		return serverId;
	}

	public final void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setServerId(int headerId) {
		this.serverId = headerId;
	}

	public final void setAnswer(String answer) {
		this.answer = answer;
	}

	public final String getAnswer() {
		return answer;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Question> CREATOR = new QuestionCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is rowId, serverId, title, answer. QuestionCreator reads in the same
		// order.
		dest.writeInt(rowId);
		dest.writeInt(serverId);
		dest.writeString(title);
		dest.writeString(answer);
	}

}
