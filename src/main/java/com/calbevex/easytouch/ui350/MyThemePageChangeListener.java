package com.calbevex.easytouch.ui350;

import android.support.v4.view.ViewPager;

final class MyThemePageChangeListener implements ViewPager.OnPageChangeListener {
  final MyThemeActivity activity;
  
  MyThemePageChangeListener(MyThemeActivity paramMyThemeActivity) {
    this.activity = paramMyThemeActivity;
  }
  
  public final void onPageScrollStateChanged(int paramInt) {}
  
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  /**
   * Stores the selected page index on the activity. Scroll events are ignored.
   */
  public final void onPageSelected(int paramInt) {
    this.activity.currentPage = paramInt;
  }
}
