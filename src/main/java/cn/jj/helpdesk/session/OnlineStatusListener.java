/*
 * Receives the stored message count at start, records whether local history exists, and loads the
 * first history page.
 */
package cn.jj.helpdesk.session;

import cn.jj.helpdesk.db.OnlineStatusCallback;

final class OnlineStatusListener implements OnlineStatusCallback {
    final ChatSession session;

    OnlineStatusListener(ChatSession session) {
        this.session = session;
    }

    @Override
    public void onCount(int count) {
        session.historyAvailable = count > 0;
        session.loadHistory();
    }

}
