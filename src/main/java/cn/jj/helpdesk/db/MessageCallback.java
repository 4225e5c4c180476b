package cn.jj.helpdesk.db;

import cn.jj.helpdesk.bean.Message;

import java.util.List;

/**
 * Receives the stored messages that the server has not accepted yet (LoadUnsentMessagesTask).
 */
public interface MessageCallback {

	/**
	 * The list holds messages that the server has not accepted yet.
	 */
	void onUnsentMessages(List<Message> messages);
}
