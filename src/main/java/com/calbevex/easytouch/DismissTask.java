/*
 * Posted by MainPanelSetupTask to dismiss the panel activity it holds.
 */
package com.calbevex.easytouch;

final class DismissTask
  implements Runnable
{
  final MainPanelSetupTask task;
  
  DismissTask(MainPanelSetupTask task)
  {
    this.task = task;
  }
  
  public final void run()
  {
    this.task.activity.dismiss();
  }
}
