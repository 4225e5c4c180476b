/*
 * Shows the system settings submenu, whose four rows open the general, display, advanced and about
 * settings screens. onCreate binds the rows and the bottom bar, then registers this activity as
 * the one click listener. onClick picks the target by view id. Back here only finishes, returning
 * to whatever launched the screen, and every transition uses the fade pair.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calbevex.assistivetouch.ui.SuiCustomBottomBar;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {
    private SuiCustomBottomBar bottomBar;
    private LinearLayout generalLayout;
    private LinearLayout displayLayout;
    private LinearLayout advancedLayout;
    private LinearLayout aboutLayout;

    /**
     * The fade override follows super.finish(), so closing from the bottom bar or the back key
     * animates the same way.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Unlike the hub, this only finishes, so the activity below on the stack reappears.
            case R.id.BTN_bottom_back:
            case R.id.Bottom_bar:
                finish();

                break;
            case R.id.tv_setting_general:
                startActivity(new Intent(this, GeneralSettingActivity.class));
                // overridePendingTransition must come right after startActivity to animate that
                // launch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.tv_setting_display:

                startActivity(new Intent(this, DisplaySettingActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.tv_setting_advanced:
                startActivity(new Intent(this, AdvanceSettingActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.tv_setting_about:
                startActivity(new Intent(this, AboutSettingActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settting_system);

        bottomBar = (SuiCustomBottomBar) findViewById(R.id.bottom_bar);

        displayLayout = (LinearLayout) findViewById(R.id.tv_setting_display);
        aboutLayout = (LinearLayout) findViewById(R.id.tv_setting_about);
        generalLayout = (LinearLayout) findViewById(R.id.tv_setting_general);
        advancedLayout = (LinearLayout) findViewById(R.id.tv_setting_advanced);

        // The bottom bar's back and bar ids are handled by the first case in onClick.
        bottomBar.setButtonsClickListener(this);

        advancedLayout.setOnClickListener(this);
        displayLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        generalLayout.setOnClickListener(this);

    }
}
