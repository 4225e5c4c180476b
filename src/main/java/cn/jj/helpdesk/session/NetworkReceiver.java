/*
 * Reacts to the connectivity broadcasts registered by ChatSession.start. When the network returns
 * and the session is logged out, it starts login; when the network is gone, it resets the session,
 * which stops polling. Availability is checked with the context given at construction, not the
 * broadcast's context.
 */
package cn.jj.helpdesk.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jj.helpdesk.util.AppChecker;

final class NetworkReceiver extends BroadcastReceiver {
    Context     context;

    final ChatSession session;

    NetworkReceiver(ChatSession session, Context context) {
        super();
        this.session = session;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppChecker.isNetworkAvailable(this.context)) {
            if (this.session.state == 3) {
                this.session.state = 2;
                // 调用登录接口
                RequestCallback callback = new RequestCallback(this.session, 0);
                this.session.connection.login(callback);
            }
        } else {
            this.session.resetSession();
        }
    }

}
