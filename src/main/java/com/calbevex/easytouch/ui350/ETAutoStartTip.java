/*
 * Opens a device-specific auto-start, memory or smart-manager settings screen chosen by the
 * intent's "type" extra. startTip shows a prompt with two buttons first. startTipDirectly sets
 * "directGoSet", so onCreate opens the settings right away and finishes without inflating a
 * layout. After a settings screen opens, an empty message carrying the same type is posted to
 * tipHandler after a short delay.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class ETAutoStartTip extends BaseActivity implements View.OnClickListener {
    TextView hasSetButton;
    TextView goSetButton;

    /**
     * Built with this activity. It receives the type code as the message's what value once a
     * settings screen has been opened.
     */
    Handler tipHandler = new AutoStartTipHandler(this);

    private void performTypeAction() {
        // A missing extra gives 0, which, like any code other than 20 to 23, 101 and 102, matches
        // no case, so nothing opens and no message is posted.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 20:
                RomUtils.openAutostartSetting(this.getApplicationContext());
                // The delay depends on the type: 300 ms for 20, 101 and 102, 200 ms for 23, and
                // 100 ms for 21 and 22.
                tipHandler.sendEmptyMessageDelayed(type, 300);
                break;
            case 21:
                RomUtils.openMeizuAutostart(this.getApplicationContext());
                tipHandler.sendEmptyMessageDelayed(type, 100);
                break;
            case 22:
                RomUtils.openEmuiAutostart(this.getApplicationContext());
                tipHandler.sendEmptyMessageDelayed(type, 100);
                break;
            case 23:
                RomUtils.openSamsungSmartManager(this.getApplicationContext());
                tipHandler.sendEmptyMessageDelayed(type, 200);
                break;
            case 101:
                RomUtils.openSamsungMemory(this.getApplicationContext());
                tipHandler.sendEmptyMessageDelayed(type, 300);
                break;
            case 102:
                RomUtils.openSamsungSmart(this.getApplicationContext());
                tipHandler.sendEmptyMessageDelayed(type, 300);
                break;
        }
    }

    public static void startTip(Context context, int type) {
        Intent intent = new Intent(context, ETAutoStartTip.class);
        intent.putExtra("type", type);
        // NEW_TASK lets callers start this from a non-activity context such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startTipDirectly(Context context, int type) {
        Intent intent = new Intent(context, ETAutoStartTip.class);
        intent.putExtra("type", type);
        intent.putExtra("directGoSet", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the direct path, finish() follows right after the message is posted, and the queued
        // message is not removed, so it is still delivered to tipHandler after the activity has
        // finished.
        if (getIntent().getBooleanExtra("directGoSet", false)) {
            /*直接跳转到页面*/
            performTypeAction();
            finish();
        } else {
            setContentView(R.layout.et_autostart_tip_layout);
            hasSetButton = (TextView) findViewById(R.id.btn_hasset);
            goSetButton = (TextView) findViewById(R.id.btn_goset);
            hasSetButton.setOnClickListener(this);
            goSetButton.setOnClickListener(this);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the prompt without opening any settings.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // This case has no break, so it falls through to default and going to settings also
            // finishes the prompt; the "has set" button reaches default directly and only
            // finishes.
            case R.id.btn_goset:
                /*处理跳转*/
                performTypeAction();

            default:
                finish();
                break;
        }
    }
}
