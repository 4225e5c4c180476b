package com.calbevex.assistivetouch.thirdshare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;

/**
 * Runs UI feedback for WeiboShareManager on the thread that created it: 1 shows a progress dialog,
 * 2 reports a failed send and 3 a successful one. Both end states close the progress dialog and
 * finish the activity held in manager.context.
 */
final class ShareHandler extends Handler
{
    final WeiboShareManager manager;

    ShareHandler(WeiboShareManager weiboshareManager)
    {
        super();
        manager = weiboshareManager;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
            case 1:
                // The dialog is stored on the manager so that the later fail or success message
                // can dismiss it.
                manager.progressDialog = ProgressDialog.show(manager.context, "", manager.context.getResources().getString(R.string.str_share_sending_to_weibo));
                break;
            case 2:
                // Dismisses only a dialog that exists and is still showing, because a result can
                // arrive without a case 1 having run first.
                if (manager.progressDialog != null && manager.progressDialog.isShowing())
                    manager.progressDialog.dismiss();
                Toast.makeText(manager.context, manager.context.getResources().getString(R.string.str_share_send_weibo_fail), Toast.LENGTH_LONG).show();
                ((Activity)manager.context).finish();
                break;
            case 3:
                if (manager.progressDialog != null && manager.progressDialog.isShowing())
                    manager.progressDialog.dismiss();
                String s = manager.context.getResources().getString(R.string.str_only_share_success);
                Toast.makeText(manager.context, s, Toast.LENGTH_LONG).show();
                ((Activity)manager.context).finish();
                break;
        }
    }
}
