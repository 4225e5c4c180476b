/*
 * A caller starts this screen with finish false to show it, and starts it again with finish true
 * to close it. onNewIntent keeps the newest intent, so onResume, which reads the extra, acts on
 * the latest request.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * An empty, see-through screen shown over the lock screen while a panel action opens something
 * there; started again with finish set, it closes.
 */
public class BlankActivity extends Activity {

    private static final String EXTRA_FINISH = "extra.FINISH";

    public static void start(Context context, boolean finish) {
        Intent intent = new Intent(context, BlankActivity.class).putExtra(EXTRA_FINISH, finish);
        // NEW_TASK lets a context that is not an Activity, such as a service, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A start failure is only printed, so it never reaches the caller.
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void launch(Context context, boolean finish) {
        start(context, finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent. A finish request
        // sent to an instance that is already running would then be ignored.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getBooleanExtra(EXTRA_FINISH, false)) {
            finish();
        }
    }
}
