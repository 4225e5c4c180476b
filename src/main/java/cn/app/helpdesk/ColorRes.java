package cn.app.helpdesk;

import com.calbevex.assistivetouch.R;

/**
 * The question rows' colours, for the help desk module (cn.jj.helpdesk).
 */
public final class ColorRes {
    /**
     * These alias the app's R colours, so the module uses the app's resources under these names.
     */
    public static final int highlight = R.color.commen_que_title;
    public static final int plain     = R.color.helpdesk_plain;
    public static final int link      = R.color.question_title_qq;

    private ColorRes() {
    }
}
