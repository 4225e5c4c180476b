/*
 * Settings screen with three seek bars: the floating button's alpha, the gesture alpha and the
 * floating button's size. Each bar is filled from a stored value and then handed to its own
 * listener class, which acts on changes. The toolbar's up arrow closes the screen.
 */
package com.calbevex.easytouch.ui350;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

public class DisplaySettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_system_setting);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        SeekBar alphaSeekBar = (SeekBar) findViewById(R.id.sb_alpha);
        // Alpha range is 0 to 230, and the starting value is the stored "alpha" preference, or 51
        // when nothing is stored.
        alphaSeekBar.setMax(230);
        DeviceSettings.getInstance();
        this.getApplicationContext();
        int alpha = PrefHelper.getInt("alpha", 51);
        alphaSeekBar.setProgress(alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new DisplayAlphaSeekListener(this));

        SeekBar gestureAlphaSeekBar = (SeekBar) findViewById(R.id.sb_alpha2);
        // Gesture alpha uses the full 0 to 255 range, and its start value comes from
        // DeviceSettings rather than from the "alpha" preference.
        gestureAlphaSeekBar.setMax(255);
        DeviceSettings.getInstance();
        this.getApplicationContext();
        gestureAlphaSeekBar.setProgress(DeviceSettings.getAlphaValue());
        gestureAlphaSeekBar.setOnSeekBarChangeListener(new DisplayGestureAlphaListener(this));

        // 监听大小SeekBar
        SeekBar sizeSeekBar = (SeekBar) findViewById(R.id.sb_size);
        // The largest size is the size_float_button dimension in pixels, and SeekBar clamps a
        // stored size above it down to that maximum.
        int max = getResources().getDimensionPixelSize(R.dimen.size_float_button);
        sizeSeekBar.setMax(max);
        DeviceSettings.getInstance();
        int size = DeviceSettings.getFloatButtonSize(this.getApplicationContext());
        sizeSeekBar.setProgress(size);
        sizeSeekBar.setOnSeekBarChangeListener(new DisplaySizeSeekListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void finish() {
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Home (up) closes the screen and reports the item as handled, and every other item goes
        // to the superclass.
        boolean b=false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b=true;
                break;

            default:
                b= super.onOptionsItemSelected(item);
        }
        return b;
    }
}
