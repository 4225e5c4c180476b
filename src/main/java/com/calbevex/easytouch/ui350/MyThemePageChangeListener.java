/*
 * Keeps MyThemeActivity.currentPage equal to the page the ViewPager last reported as selected; the
 * scroll position and scroll state callbacks are left empty.
 */
package com.calbevex.easytouch.ui350;

import android.support.v4.view.ViewPager;

final class MyThemePageChangeListener implements ViewPager.OnPageChangeListener {
  final MyThemeActivity activity;
  
  MyThemePageChangeListener(MyThemeActivity activity) {
    this.activity = activity;
  }
  
  public final void onPageScrollStateChanged(int state) {}
  
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  public final void onPageSelected(int position) {
    this.activity.currentPage = position;
  }
}
