/*
 * Handles taps on the panel list. It looks up the tapped ActionItem and, 230 ms later, runs it
 * through DelayedItemSelectTask.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.widget.AdapterView;

import com.calbevex.assistivetouch.bean.ActionItem;

final class MainPanelItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MainPanelSelectActivity activity;
  
  MainPanelItemClickListener(MainPanelSelectActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ActionItem item = (ActionItem)parent.getItemAtPosition(position);
    // The task is posted on the content view, so it runs on the UI thread once the delay has
    // passed.
    this.activity.contentView.postDelayed(new DelayedItemSelectTask(this, item), 230L);
  }
}
