/*
 * Rebuilds Message objects from a Parcel for Message.CREATOR and makes typed Message arrays.
 */
package cn.jj.helpdesk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		Message msg = new Message();
		// The reads must follow the order in Message.writeToParcel: three ints, then four strings.
		msg.rowId = source.readInt();
		msg.type = source.readInt();
		msg.serverId = source.readInt();
		msg.time = source.readString();
		msg.content = source.readString();
		msg.extraA = source.readString();
		msg.extraB = source.readString();
		return msg;
	}

	@Override
	public final Object[] newArray(int size) {
		return new Message[size];
	}

}
