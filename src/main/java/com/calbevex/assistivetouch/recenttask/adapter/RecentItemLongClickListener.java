/*
 * Long-pressing a row icon asks the adapter's panel to kill tasks; returning true consumes the
 * press, so no click follows.
 */
package com.calbevex.assistivetouch.recenttask.adapter;

import android.view.View;

final class RecentItemLongClickListener implements View.OnLongClickListener {
    final RecentTaskAdapter adapter;

    RecentItemLongClickListener(final RecentTaskAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v)
    {
      this.adapter.panel.killTasks();
      return true;
    }
}
