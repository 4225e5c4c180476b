package com.calbevex.easytouch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calbevex.assistivetouch.R;

/**
 * Explains, before the lock screen action asks for device administrator rights, what they are for
 * and that the app can't be uninstalled while it holds them; going on asks for them
 * (DeviceAdminAddActivity).
 */
public class ExplainCantUninstallActivity extends Activity implements View.OnClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExplainCantUninstallActivity.class);
        // NEW_TASK lets a caller that is not an activity, such as the service, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_explain_cant_uninstall);
        findViewById(R.id.btn_explain_ok).setOnClickListener(this);
        findViewById(R.id.btn_explain_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_explain_ok) {
            startActivity(new Intent(this, DeviceAdminAddActivity.class));
        }
        // Both buttons close this screen. Only OK goes on to ask for administrator rights; Cancel
        // asks for nothing.
        finish();
    }
}
