/*
 * On a global layout pass, finishes GuideSettingAcitivity unless BootGuideView.isGuideShowing is
 * set, but calls highlightPanel in both cases. It then unregisters itself from panelLayout's
 * observer so that later layout passes do not repeat this.
 */
package com.calbevex.easytouch.ui350;

import android.view.ViewTreeObserver;

final class GuideSettingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final GuideSettingAcitivity activity;
  
  GuideSettingLayoutListener(GuideSettingAcitivity activity) {
    this.activity = activity;
  }
  
  public final void onGlobalLayout() {
    if (!BootGuideView.isGuideShowing)
      this.activity.finish(); 
    this.activity.highlightPanel();
    this.activity.panelLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
