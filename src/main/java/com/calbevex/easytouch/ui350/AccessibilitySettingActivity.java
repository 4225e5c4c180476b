package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

/**
 * Asks for the app's accessibility service, which the back key needs without root, and opens the
 * system's accessibility settings. The service starts it when the back key finds it off.
 */
public class AccessibilitySettingActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, AccessibilitySettingActivity.class);
        // NEW_TASK lets the service start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_accessibility_setting);
        findViewById(R.id.btn_accessibility_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // NEW_TASK opens the system settings in a task of their own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // This screen closes, so going back from the settings does not return to it.
        finish();
    }
}
