/*
 * Long-pressing any task icon asks the panel to kill all tasks; returning true consumes the press
 * so no click follows.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class RecentTaskLongClickListener
  implements View.OnLongClickListener
{
    final RecentTaskAdapter adapter;
    
    RecentTaskLongClickListener(RecentTaskAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final boolean onLongClick(View view)
    {
        this.adapter.panel.killAllTasks();
        return true;
    }
}
