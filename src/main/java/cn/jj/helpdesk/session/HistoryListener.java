package cn.jj.helpdesk.session;

import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.db.MessageListCallback;

import java.util.List;

/**
 * Handles a page of locally stored history. Stops the refresh indicator before prepending the
 * page.
 */
final class HistoryListener implements MessageListCallback {
    final ChatSession session;

    HistoryListener(ChatSession session) {
        this.session = session;
    }

    @Override
    public void onMessageList(List<Message> result) {
        session.activity.stopRefreshing();
        session.adapter.prependMessages(result);
        // An empty page means the local history is used up: this load goes on to the server.
        if (result.isEmpty()) {
            session.historyAvailable = false;
            session.loadHistory();
        }
    }

}
