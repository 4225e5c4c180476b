/*
 * Rebuilds ViewPager.SavedState from a Parcel with the supplied class loader and allocates typed
 * arrays of it, as the support-library parcelable creator callbacks require.
 */
package com.calbevex.assistivetouch.ui;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class ViewPagerSavedStateCreator implements ParcelableCompatCreatorCallbacks<ViewPager.SavedState> {
    @Override
    public final ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewPager.SavedState(in, loader);
    }

    @Override
    public final ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
