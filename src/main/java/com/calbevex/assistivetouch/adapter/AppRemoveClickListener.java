/*
 * When a cell's remove marker is tapped, posts message 1001 to the ShowAppGridAdapter's handler
 * with the bound package name as the message object. Any further action is left to whoever handles
 * that message.
 */
package com.calbevex.assistivetouch.adapter;

import android.os.Message;
import android.view.View;

final class AppRemoveClickListener
  implements View.OnClickListener
{
    final ShowAppGridAdapter adapter;
    final String packageName;
    
    AppRemoveClickListener(ShowAppGridAdapter adapter, String packageName)
    {
        this.adapter = adapter;
        this.packageName = packageName;
    }
    
    @Override
    public final void onClick(View view)
    {
        Message message = this.adapter.handler.obtainMessage(1001);
        message.obj = this.packageName;
        this.adapter.handler.sendMessage(message);
    }
}
