/*
 * Launches its bound task through the adapter's panel on a tap; while the adapter shows close
 * buttons, taps do nothing.
 */
package com.calbevex.assistivetouch.adapter;

import android.app.ActivityManager;
import android.view.View;

final class RecentTaskClickListener
  implements View.OnClickListener
{
    final RecentTaskAdapter adapter;
    final ActivityManager.RecentTaskInfo taskInfo;
    
    RecentTaskClickListener(RecentTaskAdapter adapter, ActivityManager.RecentTaskInfo taskInfo)
    {
        this.adapter = adapter;
        this.taskInfo = taskInfo;
    }
    
    @Override
    public final void onClick(View view)
    {
        if (!this.adapter.isShowCloseButton()) {
            this.adapter.panel.launchTask(this.taskInfo);
        }
    }
}
