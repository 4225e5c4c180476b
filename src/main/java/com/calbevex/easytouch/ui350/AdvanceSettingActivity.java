package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

/**
 * Advanced settings, opened from the main screen and the settings hubs: vibration when the panel
 * opens, how the lock-screen action locks (device administrator or root), the screenshot sound,
 * the screenshot settings screen and the general settings.
 */
public class AdvanceSettingActivity extends BaseActivity implements View.OnClickListener {

    private ClientSettingItemView vibrateView;
    private ClientSettingItemView lockAdminView;
    private ClientSettingItemView lockRootView;
    private ClientSettingItemView screenshotSoundView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_advance_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrateView = (ClientSettingItemView) findViewById(R.id.rl_advance_vibrate);
        lockAdminView = (ClientSettingItemView) findViewById(R.id.rl_advance_lock_admin);
        lockRootView = (ClientSettingItemView) findViewById(R.id.rl_advance_lock_root);
        screenshotSoundView = (ClientSettingItemView) findViewById(R.id.rl_advance_screenshot_sound);

        // The stored states are set before the listeners, so setting them fires nothing.
        vibrateView.getSwitch().setChecked(PrefHelper.getBoolean("vibrate_open_enable", false));
        // 1 means device administrator and 2 means root; an unset value defaults to administrator.
        // Any other stored value leaves both switches off.
        int lockType = PrefHelper.getInt("lock_screen_type", 1);
        lockAdminView.getSwitch().setChecked(lockType == 1);
        lockRootView.getSwitch().setChecked(lockType == 2);
        screenshotSoundView.getSwitch().setChecked(PrefHelper.getBoolean("screenshotvoicestatus", true));

        vibrateView.getSwitch().setOnCheckedChangeListener(new AdvanceSettingSwitchListener(this));
        lockAdminView.getSwitch().setOnCheckedChangeListener(new AdvanceFirstToggleListener(this));
        lockRootView.getSwitch().setOnCheckedChangeListener(new AdvanceSecondToggleListener(this));
        screenshotSoundView.getSwitch().setOnCheckedChangeListener(new AdvanceThirdToggleListener(this));

        vibrateView.setOnClickListener(this);
        lockAdminView.setOnClickListener(this);
        lockRootView.setOnClickListener(this);
        screenshotSoundView.setOnClickListener(this);
        findViewById(R.id.rl_advance_screenshot).setOnClickListener(this);
        findViewById(R.id.rl_advance_general).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these two rows open screens; every other row is a switch row.
        if (v.getId() == R.id.rl_advance_screenshot) {
            startActivity(new Intent(this, ScreenCutSettingActivity.class));
        } else if (v.getId() == R.id.rl_advance_general) {
            // the general settings (smart hide, position, notification bar), as the hubs open them
            startActivity(new Intent(this, GeneralSettingActivity.class));
        } else {
            // A row's tap flips its switch, whose listener stores the change.
            ((ClientSettingItemView) v).getSwitch().toggle();
        }
    }

    final void onSwitchChanged(boolean checked) {
        PrefHelper.putBoolean("vibrate_open_enable", checked);
    }

    // The two lock ways exclude each other: turning one on turns the other off, and back.
    final void onFirstToggleChanged(boolean checked) {
        // Turning administrator on stores 1 and turns root off. The root switch's listener then
        // stores 1 again and sets administrator on, which is already on, so the chain stops there.
        // Turning it off stores 2 and turns root on.
        PrefHelper.putInt("lock_screen_type", checked ? 1 : 2);
        lockRootView.getSwitch().setChecked(!checked);
    }

    final void onSecondToggleChanged(boolean checked) {
        // Mirrors onFirstToggleChanged, so exactly one of the two lock ways is stored after either
        // switch changes.
        PrefHelper.putInt("lock_screen_type", checked ? 2 : 1);
        lockAdminView.getSwitch().setChecked(!checked);
    }

    final void onThirdToggleChanged(boolean checked) {
        PrefHelper.putBoolean("screenshotvoicestatus", checked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, as back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
