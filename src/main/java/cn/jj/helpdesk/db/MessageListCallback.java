package cn.jj.helpdesk.db;

import cn.jj.helpdesk.bean.Message;

import java.util.List;

/**
 * Receives one page of stored history, newest first (LoadMessagesTask).
 */
public interface MessageListCallback {

	/**
	 * The list is one page of stored history, ordered newest first.
	 */
	void onMessageList(List<Message> messages);
}
