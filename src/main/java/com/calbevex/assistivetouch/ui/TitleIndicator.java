/*
 * A focusable horizontal scroll view that passes scroll changes to its parent unchanged. It holds
 * tab size, indicator path, color and scroll-tracking fields, and builds a TitleScrollRunnable
 * when it is constructed.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TitleIndicator extends HorizontalScrollView {
  int selectedIndex;
  private int scrollOffset = 0;
  private int tabWidth = 0, tabHeight = 0;
  private Path indicatorPath = new Path();
  private int indicatorPadding = 0;

  private final int indicatorColor = 16776960;

  private boolean fadeEdges = true;
  private int lastScrollX = 0;
  private int lastScrollY = 0;
  private int touchSlop = 0;

  /**
   * Created with a reference to this view as soon as the view is constructed.
   */
  private Runnable pageListener = new TitleScrollRunnable(this);

  private Context context;

  public TitleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFocusable(true);
    this.context = context;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
  }

}
