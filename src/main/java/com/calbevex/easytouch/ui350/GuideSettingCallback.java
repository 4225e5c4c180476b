package com.calbevex.easytouch.ui350;

import com.calbevex.assistivetouch.floatui.DoneCallback;

final class GuideSettingCallback implements DoneCallback {
  final GuideSettingAcitivity activity;
  
  GuideSettingCallback(GuideSettingAcitivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onDone() {
    // finish() does not return early, so finishSelection always runs as well.
    if (!BootGuideView.isGuideShowing)
      this.activity.finish(); 
    this.activity.finishSelection();
  }
}
