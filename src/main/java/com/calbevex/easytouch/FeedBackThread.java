/*
 * Runs FeedBackActivity.sendFeedback on its own thread once started.
 */
package com.calbevex.easytouch;

final class FeedBackThread
  extends Thread
{
  final FeedBackActivity activity;
  
  FeedBackThread(FeedBackActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    this.activity.sendFeedback();
  }
}
