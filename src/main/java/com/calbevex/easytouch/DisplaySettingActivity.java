/*
 * Display settings screen that shows the saved animation speed, floating-button alpha and button
 * size, then attaches listeners that handle later changes.
 */
package com.calbevex.easytouch;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

public class DisplaySettingActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_setting);

        DeviceSettings.getInstance();
        int speed = DeviceSettings.getAnimDuration();
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg_anim_speed);
        // Durations map to buttons as 160 ms quick, 230 normal and 300 slow; any other stored
        // value leaves no button checked.
        switch (speed) {
            case 160:
                rg.check(R.id.rb_quick);
                break;
            case 230:
                rg.check(R.id.rb_normal);
                break;
            case 300:
                rg.check(R.id.rb_slow);
                break;
        }
        // Listeners are attached after the initial values are set, so restoring those values does
        // not trigger them.
        rg.setOnCheckedChangeListener(new AnimSpeedCheckedListener(this));

        SeekBar sb = (SeekBar) findViewById(R.id.sb_alpha);
        sb.setMax(255);
        DeviceSettings.getInstance();
        // Alpha ranges from 0 to 255 and is read from the "alpha" preference, with 51 as the
        // default.
        sb.setProgress(PrefHelper.getInt("alpha", 51));
        sb.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));

        sb = (SeekBar) findViewById(R.id.sb_size);
        // The maximum size is the button's dimension in pixels.
        sb.setMax(getResources().getDimensionPixelSize(R.dimen.size_float_button));
        sb.setProgress(DeviceSettings.getInstance().getFloatButtonSize(getApplicationContext()));
        sb.setOnSeekBarChangeListener(new SizeSeekBarListener(this));

        findViewById(R.id.btn_topbar_back).setOnClickListener(new DisplaySettingClickListener(this));
    }
}
