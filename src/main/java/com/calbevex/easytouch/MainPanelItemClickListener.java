package com.calbevex.easytouch;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.bean.ActionItem;

final class MainPanelItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MainPanelSelectActivity activity;
  
  MainPanelItemClickListener(MainPanelSelectActivity paramMainPanelSelectActivity)
  {
    this.activity = paramMainPanelSelectActivity;
  }
  
  /**
   * The item is read now, and its action runs 230 ms later from the content view's queue.
   */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ActionItem localActionItem = (ActionItem)paramAdapterView.getItemAtPosition(paramInt);
    this.activity.contentView.postDelayed(new DelayedItemSelectTask(this, localActionItem), 230L);
  }
}
