/*
 * Passes questions read from the local store to the adapter; used at start without a network and
 * when the server question request fails.
 */
package cn.jj.helpdesk.session;

import cn.jj.helpdesk.bean.Question;
import cn.jj.helpdesk.db.QuestionCallback;

import java.util.List;

final class QuestionListener implements QuestionCallback {
    final ChatSession session;

    QuestionListener(ChatSession session) {
        this.session = session;
    }

    @Override
    public void onQuestions(List<Question> result) {
        this.session.adapter.addQuestions(result);
    }
}
