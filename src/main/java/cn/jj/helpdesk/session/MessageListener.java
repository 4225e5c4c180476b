/*
 * Receives the stored unsent messages right after login succeeds and resends each one whose server
 * id is zero or below. Because the session is already logged in at that point, resendMessage sends
 * them straight to the server.
 */
package cn.jj.helpdesk.session;

import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.db.MessageCallback;

import java.util.List;

final class MessageListener implements MessageCallback {
    final ChatSession session;

    MessageListener(ChatSession session) {
        this.session = session;
    }

    @Override
    public void onUnsentMessages(List<Message> result) {
        if (result != null && result.size() != 0) {
            for (Message message : result) {
                if (message.getServerId() <= 0) {
                    this.session.resendMessage(message);
                }
            }
        }
    }

}
