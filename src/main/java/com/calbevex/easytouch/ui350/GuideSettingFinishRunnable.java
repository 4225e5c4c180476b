/*
 * When run, finishes GuideSettingAcitivity and then sets a fade-in/fade-out animation; the
 * override comes right after finish so it applies to this closing transition.
 */
package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.R;

final class GuideSettingFinishRunnable implements Runnable {
  final GuideSettingAcitivity activity;
  
  GuideSettingFinishRunnable(GuideSettingAcitivity activity) {
    this.activity = activity;
  }
  
  public final void run() {
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
}
