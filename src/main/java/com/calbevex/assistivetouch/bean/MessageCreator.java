/*
 * Parcelable.Creator behind EasyTouchMessage.CREATOR. It rebuilds a message through the Parcel
 * constructor and allocates EasyTouchMessage arrays.
 */
package com.calbevex.assistivetouch.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    return new EasyTouchMessage(source);
  }

  @Override
  public final Object[] newArray(int size) {
     return new EasyTouchMessage[size];
  }
}
