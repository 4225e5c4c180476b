/*
 * Carries one message (text, icon bitmap, pending intent, timestamp, flags and identifiers of its
 * origin) between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, or fields will be read into the wrong slots. Android rebuilds instances
 * through CREATOR, which delegates to MessageCreator.
 */
package com.calbevex.assistivetouch.bean;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class EasyTouchMessage implements Parcelable{
	public String key;
	public String title;
	public String subtitle;
	public Bitmap icon;
	public PendingIntent intent;
	public long timestamp;
	public int flags;
	
	public String extraA;
	public String extraB;
	
	public String packageName;
	public int id;
	public String tag;
	
	public EasyTouchMessage() {
	}
	
	/**
	 * Read order must match writeToParcel: title, subtitle, icon, key, intent, timestamp, flags,
	 * extraA, extraB, packageName, id, tag.
	 */
	public EasyTouchMessage(Parcel in) {
		title = in.readString();
		subtitle = in.readString();
		icon = in.readParcelable(Bitmap.class.getClassLoader());
		key = in.readString();
		intent = in.readParcelable(PendingIntent.class.getClassLoader());
		timestamp = in.readLong();
		flags = in.readInt();
		
		extraA = in.readString();
		extraB = in.readString();
		packageName = in.readString();
		id = in.readInt();
		tag = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeParcelable(icon, flags);
		dest.writeString(key);
		dest.writeParcelable(intent, flags);
		dest.writeLong(timestamp);
		dest.writeInt(this.flags);
		
		dest.writeString(extraA);
		dest.writeString(extraB);
		dest.writeString(packageName);
		dest.writeInt(id);
		dest.writeString(tag);
	}
	
	@Override
	public boolean equals(Object o) {
		return (o != null && o instanceof EasyTouchMessage) ? key.equals(((EasyTouchMessage) o).key) : false;
	}
	
	public static final Parcelable.Creator<EasyTouchMessage> CREATOR = new MessageCreator();

}
