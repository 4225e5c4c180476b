/*
 * Carries one gesture item's position and size from GuideEventReceiver and, when run on the
 * guide's handler, passes them unchanged to showGestureHint. The four values are fixed at
 * construction, so each broadcast gets its own runnable.
 */
package com.calbevex.easytouch.ui350;

final class GuideHighlightRunnable
  implements Runnable
{
  final GuideEventReceiver outer;
  final int itemHeight;
  final int itemWidth;
  final int itemX;
  final int itemY;

  GuideHighlightRunnable(GuideEventReceiver outer, int itemX, int itemY, int itemWidth, int itemHeight)
  {
    this.outer = outer;
    this.itemX = itemX;
    this.itemY = itemY;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
  }

  public final void run()
  {
    this.outer.guideView.showGestureHint(this.itemX, this.itemY, this.itemWidth, this.itemHeight);
  }
}
