/*
 * Timer task, scheduled every ten seconds after login, that sends one poll request whose reply
 * carries new agent messages.
 */
package cn.jj.helpdesk.session;

import java.util.TimerTask;

final class PollTask extends TimerTask {
    final ChatSession session;

    PollTask(ChatSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        // 轮询响应
        RequestCallback pollCallback = new RequestCallback(session, 2);
        session.connection.poll(pollCallback);
    }

}
