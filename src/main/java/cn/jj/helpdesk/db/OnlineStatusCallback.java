package cn.jj.helpdesk.db;

/**
 * Receives the number of stored messages (CountMessagesTask).
 */
public interface OnlineStatusCallback {

	/**
	 * The value reported is a message count, whatever the interface is named.
	 */
	void onCount(int count);
}
