/*
 * Callback that ShopCommentActivity passes to RegistrationLauncher.register when it grants a
 * comment reward. It shows a failure toast when the server status is anything other than SUCCEED;
 * a success stays silent.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ResultCode;
import com.calbevex.assistivetouch.bean.ServerResponse;
import com.calbevex.assistivetouch.theme.RegistrationCallback;

final class GoldResultListener
    implements RegistrationCallback
{
    final ShopCommentActivity activity;

    GoldResultListener(ShopCommentActivity commentActivity)
    {
        super();
        // The activity is kept only to get its application context for the toast.
        activity = commentActivity;
    }

    public final void onResult(ServerResponse serverResponse)
    {
        if (serverResponse.getStatus() != ResultCode.SUCCEED)
            Toast.makeText(activity.getApplicationContext(), R.string.add_gold_fail, Toast.LENGTH_SHORT).show();
    }
}
