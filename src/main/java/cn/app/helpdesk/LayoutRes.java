package cn.app.helpdesk;

import com.calbevex.assistivetouch.R;

/**
 * The app's layouts of the chat list's rows, for the help desk module (cn.jj.helpdesk).
 */
public final class LayoutRes {
    /**
     * The module inflates its question, status and two message row kinds through these names.
     */
    public static final int item_question = R.layout.helpdesk_item_question;
    public static final int item_status   = R.layout.helpdesk_item_status;
    public static final int user_message  = R.layout.helpdesk_user_message;
    public static final int kefu_message  = R.layout.helpdesk_kefu_message;

    private LayoutRes() {
    }
}
