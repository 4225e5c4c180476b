/*
 * Parcelable creator that rebuilds ImageManager.ImageListParam objects from a parcel and allocates
 * typed arrays of them during unmarshalling.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageListParamCreator
		implements Parcelable.Creator<ImageManager.ImageListParam> {
	public final ImageManager.ImageListParam createFromParcel(Parcel parcel) {
		return new ImageManager.ImageListParam(parcel, (byte) 0);
	}

	public final ImageManager.ImageListParam[] newArray(int size) {
		return new ImageManager.ImageListParam[size];
	}
}
