package cn.jj.helpdesk.db;

import cn.jj.helpdesk.bean.Question;

import java.util.List;

/**
 * Receives the stored questions (LoadQuestionsTask).
 */
public interface QuestionCallback {

	/**
	 * The list is the stored question list that the activity shows as its first rows.
	 */
	void onQuestions(List<Question> questions);
}
