/*
 * Holds one chat message and lets Android pass it between components as a Parcelable. Its fields
 * are package-private, so MessageCreator in the same package fills them directly when it rebuilds
 * a message from a Parcel.
 */
package cn.jj.helpdesk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
	/**
	 * Local database row id; it stays 0 until a row id is assigned through setRowId.
	 */
	int rowId;
	String time;
	int type;
	int serverId;
	String content;// 消息内容

	String extraA;//自定义属性A
	String extraB;//自定义属性B

	public final int getRowId() {
		return rowId;
	}

	public final void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getTime() {
		return time;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final int getType() {
		return type;
	}

	public final void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public final void setExtraA(String extra) {
		this.extraA = extra;
	}

	public final String getContent() {
		return content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final int getServerId() {
		return serverId;
	}

	public final void setExtraB(String extraB) {
		this.extraB = extraB;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is ints rowId, type, serverId, then strings time, content, extraA,
		// extraB. MessageCreator.createFromParcel reads in exactly this order, so changing the
		// order on either side shifts every later value.
		dest.writeInt(rowId);
		dest.writeInt(type);
		dest.writeInt(serverId);
		dest.writeString(time);
		dest.writeString(content);
		dest.writeString(extraA);
		dest.writeString(extraB);
	}

	/**
	 * Android finds this field by its name to rebuild Message objects from a Parcel.
	 */
	public static final Parcelable.Creator<Message> CREATOR = new MessageCreator();

}
