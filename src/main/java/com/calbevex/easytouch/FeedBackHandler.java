/*
 * Handles results posted back to the feedback screen. Code 100 shows a network error toast, 101
 * shows a success toast and empties the inputs, and any other code is ignored.
 */
package com.calbevex.easytouch;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;

final class FeedBackHandler
  extends Handler
{
  final FeedBackActivity activity;
  
  FeedBackHandler(FeedBackActivity activity)
  {
    this.activity = activity;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 100: 
      Toast.makeText(this.activity, R.string.error_network, Toast.LENGTH_LONG).show();
      break;
    case 101: 
      Toast.makeText(this.activity, R.string.feedback_success, Toast.LENGTH_LONG).show();
      // The fields are emptied only on 101, so after a network error (100) the text the user typed
      // stays in place.
      this.activity.contactEdit.setText("");
      this.activity.contentEdit.setText("");
      this.activity.clearInputs();
      break;
    default: 
      break;
    }
  }
}
