/*
 * Backs the help-desk chat ListView with one flat sequence of rows: up to five suggested
 * questions, one status row showing online or offline, then older history messages followed by
 * live ones. ChatSession and RequestCallback feed it through the append, prepend and add methods,
 * and each of these refreshes the list. getView maps a position back to its section by subtracting
 * the sizes of the sections that come before it.
 */
package cn.jj.helpdesk.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.app.helpdesk.ColorRes;
import cn.app.helpdesk.IdRes;
import cn.app.helpdesk.LayoutRes;
import cn.app.helpdesk.StringRes;
import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.bean.Question;
import cn.jj.helpdesk.session.ChatSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MessageAdapter extends BaseAdapter {
    /**
     * Colour for question row 0, which RequestCallback fills with its notice entry; read once from
     * resources in the constructor.
     */
    int highlightColor;
    int plainColor;
    private LayoutInflater inflater;
    /**
     * Held so appends can scroll to the last row and prepends can jump to row 1.
     */
    private ListView listView;

    private Context context;
    /**
     * Messages added during this run, drawn after all history rows.
     */
    private List<Message> messages = new ArrayList<Message>();
    /**
     * Older pages from the store or the server; each new page is inserted at the front, so index 0
     * is the oldest loaded message.
     */
    private List<Message> historyMessages = new ArrayList<Message>();
    /**
     * Every question received is kept, but getCount and getView only use the first five.
     */
    private List<Question> questions = new ArrayList<Question>();

    public MessageAdapter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        this.inflater = LayoutInflater.from(this.context);
        this.highlightColor = this.context.getResources().getColor(ColorRes.highlight);
        this.plainColor = this.context.getResources().getColor(ColorRes.plain);
    }

    public final List<Question> getQuestions() {
        return questions;
    }

    /**
     * Null is ignored. The message goes below all other rows and the list scrolls to it;
     * getCount() - 1 is always that row because the questions and the status row come before every
     * message.
     */
    public final void appendMessage(Message message) {
        if (message != null) {
            messages.add(message);
            this.notifyDataSetChanged();

            // 滚动到最新的消息
            this.listView.setSelection(this.getCount() - 1);
        }
    }

    /**
     * Same as appendMessage for a batch; a null or empty list changes nothing and does not scroll.
     */
    public final void appendMessages(List<Message> messageList) {
        if (messageList != null && messageList.size() != 0) {
            messages.addAll(messageList);
            this.notifyDataSetChanged();

            // 滚动到最新的消息
            this.listView.setSelection(this.getCount() - 1);
        }
    }

    /**
     * Returns the topmost message row: the oldest loaded history entry when any exist, otherwise
     * the first live message, or null when there are no messages. ChatSession.loadHistory uses it
     * as the reference point for the next older page.
     */
    public final Message getFirstMessage() {
        if (historyMessages.size() > 0) {
            return historyMessages.get(0);
        } else if (messages.size() > 0) {
            return messages.get(0);
        }
        return null;
    }

    /**
     * Matches by row id, not object identity. Live messages are searched first and only the first
     * match is removed; returning right after the removal keeps the loop from going on over the
     * changed list. Nothing is refreshed here; in ChatSession.resendMessage the appendMessage that
     * follows does that.
     */
    public final void removeMessage(Message message) {
        if (message != null) {
            for (Message liveMessage : messages) {
                if (liveMessage.getRowId() == message.getRowId()) {
                    this.messages.remove(liveMessage);
                    return;
                }
            }
            for (Message historyMessage : historyMessages) {
                if (historyMessage.getRowId() == message.getRowId()) {
                    this.historyMessages.remove(historyMessage);
                    return;
                }
            }
        }
    }

    /**
     * The caller's list is reversed in place before it goes ahead of the existing history, and the
     * view then selects row 1 instead of scrolling to the bottom.
     */
    public final void prependMessages(List<Message> messageList) {
        if (messageList != null && messageList.size() != 0) {
            // 为了实现一页消息拼接到前面，所以这页消息必须倒序
            Collections.reverse(messageList);
            historyMessages.addAll(0, messageList);
            this.notifyDataSetChanged();
            this.listView.setSelection(1);
        }
    }

    /**
     * New questions are added to the end; with five or more already present they are stored but
     * not shown.
     */
    public final void addQuestions(List<Question> questionList) {
        if (questionList != null && questionList.size() != 0) {
            questions.addAll(questionList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // Questions are capped at five, and one status row is added. Example: 7 questions, 2
        // history and 3 live messages give 5 + 2 + 3 + 1 = 11 rows.
        int questionCount = Math.min(questions.size(), 5);
        return questionCount + historyMessages.size() + messages.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        int questionCount = Math.min(questions.size(), 5);
        // Question rows are always inflated fresh, so convertView is not reused for them.
        if (position < questionCount) {
            Question question = questions.get(position);
            rowView = this.inflater.inflate(LayoutRes.item_question, parent, false);
            TextView questionText = (TextView) rowView.findViewById(IdRes.questionText);
            // Row 0 gets the highlight colour and cleared paint flags, so it has no underline;
            // later rows are underlined.
            if (position == 0) {
                questionText.setTextColor(highlightColor);
                questionText.getPaint().setFlags(0);
            } else {
                questionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            // These two titles take the link colour, which overrides the highlight even on row 0.
            if (question.getTitle().equals("Facebook") || question.getTitle().equals("QQ群")) {
                questionText.setTextColor(this.context.getResources().getColor(ColorRes.link));
            }
            questionText.setText(question.getTitle());
            rowView.setTag(LayoutRes.item_question, "Question");
        } else if (position == questionCount) {
            rowView = this.inflater.inflate(LayoutRes.item_status, parent, false);
            TextView statusText = (TextView) rowView.findViewById(IdRes.statusText);
            statusText.setText(ChatSession.online ? StringRes.onlineStatus : StringRes.offlineStatus);
        } else {
            MessageViewHolder messageViewHolder = null;
            Message message = null;
            // 先计算历史消息
            if (historyMessages.size() > 0 && position - questionCount <= historyMessages.size()) {
                message = historyMessages.get(position - questionCount - 1);
            } else {
                message = messages.get(position - historyMessages.size() - questionCount - 1);
            }
            int messageType = message.getType();
            // Type 1 uses the user layout and any other type uses the agent layout. A recycled
            // view is kept (rowView still points at it) only when it carries the matching layout
            // tag; otherwise a new row and holder are built.
            if (messageType == 1) {
                if (convertView == null || convertView.getTag(LayoutRes.user_message) == null) {
                    messageViewHolder = new MessageViewHolder();
                    rowView = this.inflater.inflate(LayoutRes.user_message, parent, false);
                    messageViewHolder.contentText = (TextView) rowView.findViewById(IdRes.userContentText);
                    messageViewHolder.timeText = (TextView) rowView.findViewById(IdRes.userTimeText);
                    messageViewHolder.avatarView = (ImageView) rowView.findViewById(IdRes.userAvatar);
                    rowView.setTag(messageViewHolder);
                    rowView.setTag(LayoutRes.user_message, "user");
                }
            } else if (convertView == null || convertView.getTag(LayoutRes.kefu_message) == null) {
                messageViewHolder = new MessageViewHolder();
                rowView = this.inflater.inflate(LayoutRes.kefu_message, parent, false);
                messageViewHolder.contentText = (TextView) rowView.findViewById(IdRes.kefuContentText);
                messageViewHolder.timeText = (TextView) rowView.findViewById(IdRes.kefuTimeText);
                messageViewHolder.avatarView = (ImageView) rowView.findViewById(IdRes.kefuAvatar);
                rowView.setTag(messageViewHolder);
                rowView.setTag(LayoutRes.kefu_message, "kefu");
            }
            // Whichever branch ran, rowView now holds a MessageViewHolder in its plain tag.
            MessageViewHolder holder = (MessageViewHolder) rowView.getTag();
            holder.contentText.setText(message.getContent());
            holder.timeText.setText(message.getTime());
            // Only negative server ids show the icon. -100 marks a failed or offline send, while 0
            // (pending) and positive ids (confirmed) hide it.
            if (message.getServerId() < 0) {
                // 未发送成功，图标显示
                holder.avatarView.setVisibility(View.VISIBLE);
            } else {
                // 图标隐藏
                holder.avatarView.setVisibility(View.GONE);
            }
            // User rows keep their message under the userAvatar key; agent rows get no such tag.
            if (messageType == 1) {
                rowView.setTag(IdRes.userAvatar, message);
            }
        }
        return rowView;
    }
}
