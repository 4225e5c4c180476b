/*
 * Holds the resource ids of the app's strings under the names the help desk module uses; the
 * private constructor keeps the class from being instantiated.
 */
package cn.app.helpdesk;

import com.calbevex.assistivetouch.R;

/**
 * The app's strings that the help desk module (cn.jj.helpdesk) shows.
 */
public final class StringRes {
    public static final int networkError  = R.string.error_network;
    public static final int resendError   = R.string.helpdesk_resend_error;
    public static final int loginError    = R.string.helpdesk_login_error;
    public static final int onlineStatus  = R.string.helpdesk_online;
    public static final int offlineStatus = R.string.helpdesk_offline;

    private StringRes() {
    }
}
