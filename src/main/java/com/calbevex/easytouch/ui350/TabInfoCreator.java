package com.calbevex.easytouch.ui350;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds TabInfo objects from a Parcel.
 */
final class TabInfoCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new ThemeShopActivity.TabInfo(paramParcel);
  }

  public final Object[] newArray(int paramInt)
  {
    // Array slots start out null; the framework fills them.
    return new ThemeShopActivity.TabInfo[paramInt];
  }
}
