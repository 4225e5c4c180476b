package com.calbevex.easytouch;

import android.os.Message;

import java.util.TimerTask;

public final class MessageTimerTask
  extends TimerTask
{
  final EasyTouchService service;
  
  public MessageTimerTask(EasyTouchService paramEasyTouchService)
  {
    this.service = paramEasyTouchService;
  }
  
  /**
   * Runs on the Timer thread, so it posts message 10 to the service handler for work on the
   * handler's thread.
   */
  public final void run()
  {
    Message localMessage = new Message();
    localMessage.what = 10;
    this.service.handler.sendMessage(localMessage);
  }
}
