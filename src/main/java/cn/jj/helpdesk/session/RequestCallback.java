/*
 * Handles the reply to one server request, acting as both the Volley success and error listener
 * and choosing its work by the request type given at construction. Types in use are 0 login, 1
 * logout, 2 poll, 3 send, 4 status, 5 history and 7 questions; the error method also names 6.
 * Handlers write their results into the session's state, adapter and store. Only type 3 reads the
 * message, so setMessage must be called before a send.
 */
package cn.jj.helpdesk.session;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;

import cn.app.helpdesk.StringRes;
import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.bean.Question;
import cn.jj.helpdesk.util.AppChecker;
import cn.jj.helpdesk.util.JsonUtils;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class RequestCallback implements ErrorListener, Listener {
    final ChatSession session;
    private int       requestType;
    /**
     * The message being sent or resent; only type 3 reads it.
     */
    private Message   message;

    public RequestCallback(ChatSession session, int requestType) {
        this.session = session;
        this.requestType = requestType;
    }

    public final Message getMessage() {
        return message;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String method = "";
        switch (requestType) {
        // A failed login returns the session to logged out, so a later send or reconnection can
        // try again.
        case 0:
            method = "LOGIN";
            session.state = 3;
            // 提示登录失败
            Snackbar.make(this.session.rootView, this.session.context.getString(StringRes.loginError),
                          Snackbar.LENGTH_SHORT).show();
            break;
        // The connection is closed whether logout succeeds or fails.
        case 1:
            session.connection.close();
            method = "LOGOUT";
            break;
        case 2:
            method = "RECEIVE";
            break;
        // A failed send is marked -100, which shows the row's icon and lets resendMessage re-add
        // the message as pending.
        case 3:
            method = "SEND";
            message.setServerId(-100);
            session.store.updateMessage(message);
            session.adapter.notifyDataSetChanged();
            break;
        case 4:
            method = "STATUS";
            break;
        // Ends the refresh indicator that was started for a server history page.
        case 5:
            session.activity.stopRefreshing();
            method = "LIST";
            break;
        case 6:
            method = "COUNT";
            break;
        // Server questions failed, so the stored ones are shown instead.
        case 7:
            session.loadQuestions();
            method = "QUESTIONS";
            break;
        default:
            break;
        }

        if (error != null) {
            String log = method + ":" + error.getMessage();
        }
    }

    @Override
    public void onResponse(Object result) {
        // Replies are expected as strings; any other type fails this cast.
        String response = (String) result;
        switch (requestType) {
        case 3:
            // 发送消息
            int result_id = 0;
            JSONObject send_jso;
            try {
                send_jso = JsonUtils.parseObject(response);
                result_id = send_jso.optInt("id");
            } catch (Exception e) {
            }

            if (result_id > 0 && message != null) {
                // 更新ServerID
                message.setServerId(result_id);
                // 持久化到本地
                session.store.updateMessage(message);
                session.adapter.notifyDataSetChanged();
            } else {
                // 发送失败
                message.setServerId(-100);
                session.store.updateMessage(message);
                session.adapter.notifyDataSetChanged();
            }
            break;
        case 0:
            // 解析返回json
            JSONObject jso;
            try {
                jso = JsonUtils.parseObject(response);
                // optString returns an empty string for a missing key, so a reply lacking either
                // id keeps the session logged out.
                session.visitorId = jso.optString("ks_uid");
                session.conversationId = jso.optString("cid");
                // 检查User_id和Conversation_id
                if (TextUtils.isEmpty(session.visitorId) || TextUtils.isEmpty(session.conversationId)) {
                    session.state = 3;
                } else {
                    // The session is marked logged in before the unsent messages load, so their
                    // resend goes straight to the server instead of starting another login.
                    session.state = 1;

                    // 登录成功重试数据库消息
                    session.store.loadUnsentMessages(new MessageListener(session));
                    // 开启轮询
                    if (null != session.pollTimer) {
                        session.pollTimer.cancel();
                        session.pollTimer = null;
                    }
                    session.pollTimer = new Timer();
                    session.pollTimer.scheduleAtFixedRate(new PollTask(session), 0, 10000L);
                }
            } catch (Exception e) {
                // An unparsable login reply also leaves the session logged out.
                session.state = 3;
            }
            break;
        case 1:
            try {
                JsonUtils.parseObject(response);
            } catch (Exception e) {
            }
            session.connection.close();
            break;
        case 2:
            // 接收服务器推送的客服消息
            try {
                JSONObject receiveJso = JsonUtils.parseObject(response);
                // New agent messages are shown and stored. A reply without a list throws before
                // end is read, so nothing changes.
                List<Message> messageList = JsonUtils.parseMessages(receiveJso.getJSONArray("list"));
                // 添加到消息列表，并更新界面
                session.adapter.appendMessages(messageList);
                // 持久化
                session.store.saveMessages(messageList);
                // 结束会话
                if (receiveJso.optBoolean("end")) {
                    // Ending the conversation resets to logged out and stops polling; the next
                    // message sent logs in again.
                    session.resetSession();
                }
            } catch (Exception e) {
            }
            break;
        case 4:
            try {
                JSONObject statusJso = JsonUtils.parseObject(response);
                // 大于0表示在线
                int on = statusJso.getInt("online");
                // Only going offline refreshes the list, which redraws the status row with the
                // offline text.
                if (on > 0) {
                    ChatSession.online = true;
                } else {
                    ChatSession.online = false;
                    session.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
            break;
        case 5:
            // 加载历史消息
            // 关闭刷新进度条
            session.activity.stopRefreshing();
            try {
                JSONObject historyJso = JsonUtils.parseObject(response);
                // 历史消息列表
                List<Message> historyList = JsonUtils.parseMessages(historyJso.getJSONArray("list"));
                // Server pages are prepended the same way as local ones; an empty page adds
                // nothing.
                if (historyList != null && historyList.size() != 0) {
                    session.adapter.prependMessages(historyList);
                }
            } catch (Exception e) {
            }
            break;
        case 7:
            try {
                JSONObject qaJso = JsonUtils.parseObject(response);
                // 问题列表
                JSONArray array = qaJso.getJSONArray("list");
                List<Question> questionList = null;
                // Each entry becomes a Question built from its id, title and answer fields.
                if (array != null && array.length() > 0) {
                    int count = array.length();
                    Question question;
                    questionList = new ArrayList<Question>();
                    for (int i = 0; i < count; i++) {
                        JSONObject questionJso = array.getJSONObject(i);
                        question = new Question();
                        question.setRowId(questionJso.optInt("id"));
                        question.setTitle(questionJso.optString("title"));
                        question.setAnswer(questionJso.optString("answer"));
                        questionList.add(question);
                    }
                }

                if (questionList != null && questionList.size() > 0) {
                    // One server entry is dropped: index 4 when a chat app is installed, otherwise
                    // index 3. A list of four or fewer entries (with a chat app), or three or
                    // fewer (without one), throws here, and the catch falls back to stored
                    // questions.
                    if (AppChecker.hasChatApp(session.context)) {
                        questionList.remove(4);
                    } else {
                        questionList.remove(3);
                    }
                    // A notice built from the qa_notice string resource, looked up by name, goes
                    // first so it lands on the adapter's highlighted row 0. Example: six server
                    // questions q0..q5 with a chat app become N, q0, q1, q2, q3, q5, and the
                    // adapter shows the first five.
                    questionList.add(0, new Question(session.context.getString(session.context.getResources()
                            .getIdentifier("qa_notice", "string", session.context.getPackageName())), ""));
                    session.adapter.addQuestions(questionList);
                    // The same list, notice included, goes to the store.
                    session.store.replaceQuestions(questionList);
                } else {
                    // An empty list falls back to stored questions, and a missing list does the
                    // same through the catch below.
                    session.loadQuestions();
                }
            } catch (Exception e) {
                session.loadQuestions();
            }
            break;
        default:
            break;
        }
    }

}
