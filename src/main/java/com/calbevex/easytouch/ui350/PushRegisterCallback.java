package com.calbevex.easytouch.ui350;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.service.cache.CacheManager;

/**
 * On push registration success, saves and registers the token only if none is stored.
 */
final class PushRegisterCallback
  implements XGIOperateCallback
{
  final ClientMainActivity activity;

  PushRegisterCallback(ClientMainActivity paramClientMainActivity)
  {
    this.activity = paramClientMainActivity;
  }

  public final void onFail(Object paramObject, int paramInt, String paramString)
  {
  }

  public final void onSuccess(Object paramObject, int paramInt)
  {
    this.activity.token = ClientMainActivity.getDeviceToken(this.activity);
    // The == check compares references; equals("") is the real empty test.
    if ((this.activity.token == "") || (this.activity.token.equals("")))
    {
      // The token comes from the callback's data object.
      this.activity.token = paramObject.toString();
      ClientMainActivity.saveDeviceToken(this.activity, this.activity.token);
      // Registration is skipped when the new token is also empty.
      if ((this.activity.token != "") && (!this.activity.token.equals("")))
        ClientMainActivity.sendDeviceToken(this.activity, this.activity.getApplicationContext(), this.activity.token);
    }
    CacheManager.getRegisterInfo(this.activity.getApplicationContext());
  }
}
