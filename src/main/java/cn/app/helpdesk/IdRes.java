package cn.app.helpdesk;

import com.calbevex.assistivetouch.R;

/**
 * The views of the chat list's rows, for the help desk module (cn.jj.helpdesk). The avatars are
 * the rows' failed-send icons.
 */
public final class IdRes {
    /**
     * The user and kefu fields cover the two message row kinds. The module finds row views through
     * these names.
     */
    public static final int questionText    = R.id.helpdesk_question;
    public static final int statusText      = R.id.helpdesk_status;
    public static final int userContentText = R.id.user_content;
    public static final int userTimeText    = R.id.user_time;
    /**
     * HelpDeskActivity reads a row's Message from the tag stored under this key.
     */
    public static final int userAvatar      = R.id.user_error_flag;
    public static final int kefuContentText = R.id.kefu_content;
    public static final int kefuTimeText    = R.id.kefu_time;
    public static final int kefuAvatar      = R.id.kefu_error_flag;

    private IdRes() {
    }
}
