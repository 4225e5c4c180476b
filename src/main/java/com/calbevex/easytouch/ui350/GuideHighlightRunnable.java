package com.calbevex.easytouch.ui350;

/**
 * Carries the highlighted item's bounds until the delayed post runs.
 */
final class GuideHighlightRunnable
  implements Runnable
{
  final GuideEventReceiver outer;
  final int itemHeight;
  final int itemWidth;
  final int itemX;
  final int itemY;

  GuideHighlightRunnable(GuideEventReceiver paramGuideEventReceiver, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.outer = paramGuideEventReceiver;
    this.itemX = paramInt1;
    this.itemY = paramInt2;
    this.itemWidth = paramInt3;
    this.itemHeight = paramInt4;
  }

  public final void run()
  {
    // Passes x, y, width and height on unchanged.
    this.outer.guideView.showGestureHint(this.itemX, this.itemY, this.itemWidth, this.itemHeight);
  }
}
