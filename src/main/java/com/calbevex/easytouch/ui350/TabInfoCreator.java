/*
 * Parcelable creator that rebuilds ThemeShopActivity.TabInfo objects from a parcel and makes typed
 * arrays of the requested size when unparcelling.
 */
package com.calbevex.easytouch.ui350;

import android.os.Parcel;
import android.os.Parcelable;

final class TabInfoCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel source)
  {
    return new ThemeShopActivity.TabInfo(source);
  }

  public final Object[] newArray(int size)
  {
    return new ThemeShopActivity.TabInfo[size];
  }
}
