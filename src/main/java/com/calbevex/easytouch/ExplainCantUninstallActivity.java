package com.calbevex.easytouch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calbevex.assistivetouch.R;

/**
 * Opened when the lock action finds no active device admin: tells why the app needs it, and the
 * button goes on to DeviceAdminAddActivity, which asks for it and then locks.
 */
public class ExplainCantUninstallActivity extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExplainCantUninstallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_cant_uninstall);
        findViewById(R.id.btn_explain_activate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExplainCantUninstallActivity.this, DeviceAdminAddActivity.class));
                finish();
            }
        });
    }
}
