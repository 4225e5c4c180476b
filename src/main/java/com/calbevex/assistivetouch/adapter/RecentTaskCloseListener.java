/*
 * Reports a tapped close button to the adapter's OnTaskCloseListener, passing the row position
 * captured when the row was bound.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class RecentTaskCloseListener
  implements View.OnClickListener
{
    final RecentTaskAdapter adapter;
    final int position;
    
    RecentTaskCloseListener(RecentTaskAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.adapter.closeListener.onTaskClosed(this.position);
    }
}
