/*
 * Shows an explanation screen that closes when the user touches outside it, from API 11 on; finish
 * only delegates to the base class.
 */
package com.calbevex.easytouch;

import android.os.Build;
import android.os.Bundle;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class ExplainNotificationNoneActivity extends BaseActivity {


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(true);
        }

        setContentView(R.layout.activity_explain_notification_none);
    }
}
