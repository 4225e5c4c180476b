/*
 * Handles the result of registering with the push service for the client activity. On success it
 * reads the stored device token. If that token is empty, it takes the token from the result data,
 * saves it, and sends it through the activity when it is not empty. It then asks the push
 * library's cache manager for registration info, and a failure is ignored.
 */
package com.calbevex.easytouch.ui350;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.service.cache.CacheManager;

final class PushRegisterCallback
  implements XGIOperateCallback
{
  final ClientMainActivity activity;

  PushRegisterCallback(ClientMainActivity activity)
  {
    this.activity = activity;
  }

  public final void onFail(Object data, int errCode, String msg)
  {
  }

  public final void onSuccess(Object data, int flag)
  {
    this.activity.token = ClientMainActivity.getDeviceToken(this.activity);
    if ((this.activity.token == "") || (this.activity.token.equals("")))
    {
      // A null data argument would throw NullPointerException here, since toString is called on it
      // directly.
      this.activity.token = data.toString();
      ClientMainActivity.saveDeviceToken(this.activity, this.activity.token);
      // The new value is checked again, so an empty registration result is saved but not sent.
      if ((this.activity.token != "") && (!this.activity.token.equals("")))
        ClientMainActivity.sendDeviceToken(this.activity, this.activity.getApplicationContext(), this.activity.token);
    }
    CacheManager.getRegisterInfo(this.activity.getApplicationContext());
  }
}
