/*
 * Drives one help-desk chat. It tracks login state, routes outgoing messages to the adapter, the
 * local store and the server, and loads history from the store first and from the server after
 * that. Server replies come back through RequestCallback and store results through the listener
 * classes; all of them write back into this object's package-visible fields (state, ids, poll
 * timer, history flag). start() registers the network receiver that stop() unregisters, so the two
 * must be called as a pair.
 */
package cn.jj.helpdesk.session;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.design.widget.Snackbar;
import android.view.View;

import cn.app.helpdesk.HelpDeskActivity;
import cn.app.helpdesk.StringRes;
import cn.jj.helpdesk.adapter.MessageAdapter;
import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.db.HelpdeskStore;
import cn.jj.helpdesk.net.ChatConnection;
import cn.jj.helpdesk.util.AppChecker;

import java.util.Timer;

public final class ChatSession {
    /**
     * Static, so it is shared by every session; written by status replies in RequestCallback and
     * read by the adapter's status row.
     */
    public static boolean online = true;

    /**
     * Created on a successful login to poll every ten seconds; cancelled by resetSession.
     */
    Timer                   pollTimer;
    Context                 context;
    ChatConnection          connection;
    MessageAdapter          adapter;
    HelpDeskActivity        activity;
    HelpdeskStore           store;
    private NetworkReceiver receiver;
    View                    rootView;

    public String           visitorId;
    public String           conversationId;

    // 3 未登录，2 登录中，1 已登录
    int                     state          = 3;
    /**
     * True while older pages remain in the local store. Once a store page comes back empty,
     * loadHistory asks the server instead.
     */
    boolean                 historyAvailable = true;

    public ChatSession(Context context, MessageAdapter adapter, HelpDeskActivity activity, View rootView) {
        this.context = context;
        this.adapter = adapter;
        this.activity = activity;
        this.connection = new ChatConnection(this.context, this);
        this.store = new HelpdeskStore(this.context);
        this.receiver = new NetworkReceiver(this, this.context);
        this.rootView = rootView;
    }

    void loadQuestions() {
        this.store.loadQuestions(new QuestionListener(this));
    }

    public final void start() {
        // 获取是否有会话记录
        this.store.getMessageCount(new OnlineStatusListener(this));

        // 注册网络断开监听
        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(this.receiver, networkFilter);
        // Without a network, questions come from the store; otherwise they come from the server,
        // and a failed server request also falls back to the store.
        if (!AppChecker.isNetworkAvailable(this.context)) {
            Snackbar.make(this.rootView, this.context.getString(StringRes.networkError), Snackbar.LENGTH_SHORT).show();
            loadQuestions();
        } else {
            connection.requestQuestions(new RequestCallback(this, 7));
        }
    }

    public final void addMessage(Message message) {
        if (message != null) {
            this.adapter.appendMessage(message);
            this.store.saveMessage(message);
        }
    }

    /**
     * Server id 0 marks a message waiting to be sent and -100 marks one that could not be sent.
     * When logged out with a network, the message is stored as pending and login starts; once
     * login succeeds, the unsent-message retry sends it.
     */
    public final void sendMessage(Message message, String message_alt) {
        if (message != null) {
            if (this.state == 3) {
                // 未登录状态
                if (AppChecker.isNetworkAvailable(this.context)) {
                    // 有网络，正常发送

                    // 设置未发送服务器ID为0
                    message.setServerId(0);
                    // 添加至消息列表
                    this.adapter.appendMessage(message);
                    // 保存至本地数据库
                    this.store.saveMessage(message);

                    // 调用登录接口
                    this.state = 2;
                    RequestCallback callback = new RequestCallback(this, 0);
                    this.connection.login(callback);
                } else {
                    // 无网络，设置未发送服务器ID为-100
                    message.setServerId(-100);
                    // 保存至本地数据库
                    this.store.saveMessage(message);
                    // 添加至消息列表
                    this.adapter.appendMessage(message);
                }
            } else if (this.state == 2) {
                // Login is in progress, so the message is only shown and stored. The retry after
                // login sends it only if its server id is zero or below.
                this.adapter.appendMessage(message);
                this.store.saveMessage(message);
            } else if (this.state == 1) {
                // Logged in: the message is sent right away, with message_alt passed to the
                // connection and the callback holding the message so its server id can be
                // recorded.
                this.adapter.appendMessage(message);
                this.store.saveMessage(message);
                RequestCallback callback = new RequestCallback(this, 3);
                callback.setMessage(message);
                this.connection.send(callback, message_alt);
            }
        }
    }

    /**
     * Local pages are keyed by the top row's row id, or by 0 when there are no messages. When the
     * store is used up and the session is not logged in, nothing is loaded.
     */
    public final void loadHistory() {
        Message refMessage = this.adapter.getFirstMessage();
        if (historyAvailable) {
            this.store.loadMessages(new HistoryListener(this), (refMessage == null) ? 0 : refMessage.getRowId());
        } else if (this.state == 1) {
            RequestCallback historyCallback = new RequestCallback(this, 5);
            if (refMessage == null) {
                // 客服端本地没有消息，服务端传ID=0
                this.connection.fetchHistory(historyCallback, "0");
            } else {
                // 客服端本地有消息，服务端传ID为消息的ServerID
                this.connection.fetchHistory(historyCallback, refMessage.getServerId() + "");
            }
        }
    }

    /**
     * Skipped for confirmed messages (positive id) and while login is in flight. When logged out,
     * this only starts login and leaves the actual resend to the retry after login.
     */
    public final void resendMessage(Message message) {
        if (message != null && message.getServerId() <= 0 && this.state != 2) {
            if (this.state == 3) {
                if (AppChecker.isNetworkAvailable(this.context)) {
                    // 调用登录接口
                    this.state = 2;
                    RequestCallback callback = new RequestCallback(this, 0);
                    this.connection.login(callback);
                } else {
                    Snackbar.make(this.rootView, this.context.getString(StringRes.resendError), Snackbar.LENGTH_SHORT)
                            .show();
                }
            } else {
                // A failed message (-100) is removed and added again as pending with id 0, so it
                // moves to the bottom of the list and its icon hides. A pending message is resent
                // as it is.
                if (message.getServerId() < 0) {
                    this.adapter.removeMessage(message);
                    this.store.deleteMessage(message);
                    // 正式发送，更新ServerID
                    message.setServerId(0);
                    this.adapter.appendMessage(message);
                    this.store.saveMessage(message);
                }
                // 重发消息
                RequestCallback callback = new RequestCallback(this, 3);
                callback.setMessage(message);
                this.connection.resend(callback);
            }
        }
    }

    /**
     * Logout is requested only when logged in, while the receiver registered in start is
     * unregistered every time.
     */
    public final void stop() {
        if (this.state == 1) {
            RequestCallback logoutCallback = new RequestCallback(this, 1);
            this.connection.logout(logoutCallback);
        }

        this.resetSession();
        this.connection.close();
        this.context.unregisterReceiver(this.receiver);
    }

    /**
     * Returns the session to logged out and stops polling. It is called on stop, on network loss,
     * and when a poll reply ends the conversation; the next send or reconnection logs in again.
     */
    final void resetSession() {
        this.state = 3;
        this.visitorId = "";
        this.conversationId = "";
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }
}
