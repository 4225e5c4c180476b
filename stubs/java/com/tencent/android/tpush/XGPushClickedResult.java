package com.tencent.android.tpush;

import android.content.Intent;

/** Stand-in for the Tencent XG push SDK: a notification that was tapped (0) or cleared (2), read from its broadcast. */
public class XGPushClickedResult {
    private final long actionType;
    private final String customContent;

    XGPushClickedResult(Intent intent) {
        actionType = intent.getIntExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
