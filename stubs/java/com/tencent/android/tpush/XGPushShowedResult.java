package com.tencent.android.tpush;

import android.content.Intent;

/** Stand-in for the Tencent XG push SDK: a notification message that was shown, read from its broadcast. */
public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final String activity;
    private final int notificationActionType;

    XGPushShowedResult(Intent intent) {
        msgId = intent.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0L);
        title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        activity = intent.getStringExtra(XGPushBaseReceiver.EXTRA_ACTIVITY);
        notificationActionType = intent.getIntExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0);
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** What a tap opens: an activity name, a URL or JSON, by the action type. */
    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
