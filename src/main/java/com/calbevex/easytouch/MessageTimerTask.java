/*
 * Each time the timer fires, sends a message with what = 10 to the service's handler. The message
 * is then handled on the handler's thread rather than on the timer thread.
 */
package com.calbevex.easytouch;

import android.os.Message;

import java.util.TimerTask;

public final class MessageTimerTask
  extends TimerTask
{
  final EasyTouchService service;
  
  public MessageTimerTask(EasyTouchService service)
  {
    this.service = service;
  }
  
  public final void run()
  {
    Message msg = new Message();
    msg.what = 10;
    this.service.handler.sendMessage(msg);
  }
}
