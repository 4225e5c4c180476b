/*
 * Runs the tapped item's action after a delay. It calls runItemAction with the panel's current
 * item and the chosen item. Any exception is printed rather than thrown on the UI thread.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.bean.ActionItem;

final class DelayedItemSelectTask
  implements Runnable
{
  final MainPanelItemClickListener listener;
  final ActionItem item;
  
  DelayedItemSelectTask(MainPanelItemClickListener listener, ActionItem item)
  {
    this.listener = listener;
    this.item = item;
  }
  
  public final void run()
  {
    try
    {
      this.listener.activity.runItemAction(MainPanelSelectActivity.currentItem, this.item);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
