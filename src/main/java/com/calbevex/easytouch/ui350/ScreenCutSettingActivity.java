/*
 * Screenshot settings screen with four groups of choices: capture sound on or off, capture mode
 * (0, 1, 2), storage directory type (1, 2, 3) and delay in milliseconds. onCreate binds the views
 * and sends every click to onClick. onResume reads the current values from PrefHelper or from
 * DeviceSettings getters and checks the matching buttons. Each group works as a hand-made radio
 * group: onClick clears the group, checks the clicked button and writes its value to PrefHelper.
 * Before writing, it compares the new value with the current one and calls b_2.b and a_2.c with
 * "change_advanced" only when the value changes.
 */
package com.calbevex.easytouch.ui350;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.ui.ETMarqueeTextView;
import com.calbevex.assistivetouch.ui.ETRadioButton;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

public class ScreenCutSettingActivity extends AppCompatActivity implements
		View.OnClickListener{
	
	/**
	 * Voice pair: onClick and onResume always set these two opposite to each other, mirroring the
	 * boolean pref screenshotvoicestatus, which defaults to true.
	 */
	private ETRadioButton voiceOpenButton;
	private ETRadioButton voiceCloseButton;
	
	/**
	 * Mode buttons map, in this order, to screenshot_mode values 0, 1 and 2.
	 */
	private ETRadioButton modeDefaultButton;
	private ETRadioButton modePowerHomeButton;
	private ETRadioButton modePowerVolumeButton;

	/**
	 * delay3Button to delay20Button store 3000, 5000, 10000 and 20000 ms, while delay0Button
	 * stores the animation duration plus 100 rather than 0.
	 */
	private ETRadioButton delay0Button;
	private ETRadioButton delay3Button;
	private ETRadioButton delay5Button;
	private ETRadioButton delay10Button;
	private ETRadioButton delay20Button;

	
	/**
	 * Directory buttons map, in this order, to screenshot_dir_type 1, 2 and 3, and each has its
	 * own path text below.
	 */
	private ETRadioButton dirImageButton;
	private ETRadioButton dirDcimButton;
	private ETRadioButton dirEtButton;
	
	/**
	 * At most one of these is visible, showing the resolved path of the selected directory.
	 */
	private ETMarqueeTextView dirImageText;
	private ETMarqueeTextView dirDcimText;
	private ETMarqueeTextView dirEtText;

	/**
	 * Singleton from DeviceSettings.getInstance(), assigned in onCreate; it supplies the mode,
	 * delay, animation duration and directory paths.
	 */
	private DeviceSettings settings;
	/**
	 * GONE rather than INVISIBLE, so the hidden paths take no layout space.
	 */
	private void hideDirTexts(){
		dirImageText.setVisibility(View.GONE);
		dirDcimText.setVisibility(View.GONE);
		dirEtText.setVisibility(View.GONE);
	}
	/**
	 * Unchecks all three so the caller can then check exactly one.
	 */
	private void resetModeButtons() {
		modeDefaultButton.setChecked(false);
		modePowerHomeButton.setChecked(false);
		modePowerVolumeButton.setChecked(false);
	}
	/**
	 * Same pattern for the directory group; onClick calls it before checking the chosen button.
	 */
	private void resetDirButtons() {
		dirImageButton.setChecked(false);
		dirDcimButton.setChecked(false);
		dirEtButton.setChecked(false);
	}
	/**
	 * Clears all five delay buttons before one is checked.
	 */
	private void resetDelayButtons() {
		delay0Button.setChecked(false);
		delay3Button.setChecked(false);
		delay5Button.setChecked(false);
		delay10Button.setChecked(false);
		delay20Button.setChecked(false);
	}
	
	@Override
	public void finish() {
		super.finish();
	}


	/**
	 * Every branch keeps the same order: compare with the stored value, update the buttons, then
	 * write the pref. The compare must come before the write, or it would never see a change and
	 * the two event calls would never fire.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_voice_open:
			// Because the pref defaults to true, an unset value counts as open, so a first click
			// on open fires no event.
			if(!PrefHelper.getBoolean("screenshotvoicestatus", true)){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			voiceOpenButton.setChecked(true);
			voiceCloseButton.setChecked(false);
			PrefHelper.putBoolean("screenshotvoicestatus", true);
			break;
		case R.id.rb_voice_close:
			// With the pref unset, the default of true makes this count as a change, so the events
			// fire.
			if(PrefHelper.getBoolean("screenshotvoicestatus", true)){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			voiceOpenButton.setChecked(false);
			voiceCloseButton.setChecked(true);
			PrefHelper.putBoolean("screenshotvoicestatus", false);
			break;
		case R.id.rb_mode_default:
			// The mode is read through DeviceSettings but written straight to the screenshot_mode
			// pref.
			if(settings.getScreenshotMode() != 0){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetModeButtons();
			modeDefaultButton.setChecked(true);
			PrefHelper.putInt("screenshot_mode", 0);
			break;
		case R.id.rb_mode_power_home:
			if(settings.getScreenshotMode() != 1){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetModeButtons();
			modePowerHomeButton.setChecked(true);
			PrefHelper.putInt("screenshot_mode", 1);
			break;
		case R.id.rb_mode_power_volume:
			if(settings.getScreenshotMode() != 2){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetModeButtons();
			modePowerVolumeButton.setChecked(true);
			PrefHelper.putInt("screenshot_mode", 2);
			break;
		// The row layout and its radio button share this case, so tapping anywhere on the row
		// selects the directory. The default of 2 means an unset type counts as the second option.
		case R.id.ll_screencut_dir_image:
		case R.id.rg_screencut_dir_image:
			if(PrefHelper.getInt("screenshot_dir_type", 2) != 1){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDirButtons();
			dirImageButton.setChecked(true);
			PrefHelper.putInt("screenshot_dir_type", 1);
			// Hide all three paths first, then show only the path resolved for type 1.
			hideDirTexts();
			String imageDir = settings.getScreenshotDir(getApplicationContext(), 1);
			dirImageText.setText(imageDir);
			dirImageText.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_screencut_dir_dcim:
		case R.id.rg_screencut_dir_dcim:
			// Clicking this row while the type is unset fires no event, because the default read
			// is already 2.
			if(PrefHelper.getInt("screenshot_dir_type", 2) != 2){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDirButtons();
			dirDcimButton.setChecked(true);
			PrefHelper.putInt("screenshot_dir_type", 2);
			hideDirTexts();
			String dcimDir = settings.getScreenshotDir(getApplicationContext(), 2);
			dirDcimText.setText(dcimDir);
			dirDcimText.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_screencut_dir_et:
		case R.id.rg_screencut_dir_et:
			if(PrefHelper.getInt("screenshot_dir_type", 2) != 3){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDirButtons();
			dirEtButton.setChecked(true);
			PrefHelper.putInt("screenshot_dir_type", 3);
			hideDirTexts();
			String etDir = settings.getScreenshotDir(getApplicationContext(), 3);
			dirEtText.setText(etDir);
			dirEtText.setVisibility(View.VISIBLE);
			break;
		case R.id.rg_screenshot_delay_0:
			// The zero option is not stored as 0: with a 300 ms animation duration it stores 400.
			// The comparison uses the same computed value.
			int screenRecorderDelayTime0 = settings.getAnimDuration() + 100;
			if(settings.getScreenshotDelay() != screenRecorderDelayTime0){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDelayButtons();
			delay0Button.setChecked(true);
			PrefHelper.putInt("screenshot_delay", screenRecorderDelayTime0);
			break;
		case R.id.rg_screenshot_delay_3:
			if(settings.getScreenshotDelay() != 3000){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDelayButtons();
			delay3Button.setChecked(true);
			PrefHelper.putInt("screenshot_delay", 3000);
			break;
		case R.id.rg_screenshot_delay_5:
			if(settings.getScreenshotDelay() != 5000){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDelayButtons();
			delay5Button.setChecked(true);
			PrefHelper.putInt("screenshot_delay", 5000);
			break;
		case R.id.rg_screenshot_delay_10:
			if(settings.getScreenshotDelay() != 10000){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDelayButtons();
			delay10Button.setChecked(true);
			PrefHelper.putInt("screenshot_delay", 10000);
			break;
		case R.id.rg_screenshot_delay_20:
			if(settings.getScreenshotDelay() != 20000){
				com.d.a.b_2.b(getApplicationContext(), "change_advanced");
				com.e.a.a_2.c(getApplicationContext(), "change_advanced");
			}
			resetDelayButtons();
			delay20Button.setChecked(true);
			PrefHelper.putInt("screenshot_delay", 20000);
			break;
		default:
			break;
		}
	}

	/**
	 * onCreate only binds views and listeners; the checked states are applied in onResume, which
	 * runs after onCreate and again each time the screen returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_cut_setting);
        settings = DeviceSettings.getInstance();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the toolbar up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		voiceOpenButton = (ETRadioButton) findViewById(R.id.rb_voice_open);
		voiceCloseButton = (ETRadioButton) findViewById(R.id.rb_voice_close);
		voiceOpenButton.setOnClickListener(this);
		voiceCloseButton.setOnClickListener(this);
		
		modeDefaultButton = (ETRadioButton) findViewById(R.id.rb_mode_default);
		modePowerHomeButton = (ETRadioButton) findViewById(R.id.rb_mode_power_home);
		modePowerVolumeButton = (ETRadioButton) findViewById(R.id.rb_mode_power_volume);
		modeDefaultButton.setOnClickListener(this);
		modePowerHomeButton.setOnClickListener(this);
		modePowerVolumeButton.setOnClickListener(this);

		delay0Button = (ETRadioButton) findViewById(R.id.rg_screenshot_delay_0);
		delay3Button = (ETRadioButton) findViewById(R.id.rg_screenshot_delay_3);
		delay5Button = (ETRadioButton) findViewById(R.id.rg_screenshot_delay_5);
		delay10Button = (ETRadioButton) findViewById(R.id.rg_screenshot_delay_10);
		delay20Button = (ETRadioButton) findViewById(R.id.rg_screenshot_delay_20);
		delay0Button.setOnClickListener(this);
		delay3Button.setOnClickListener(this);
		delay5Button.setOnClickListener(this);
		delay10Button.setOnClickListener(this);
		delay20Button.setOnClickListener(this);
		
		dirImageButton = (ETRadioButton) findViewById(R.id.rg_screencut_dir_image);
		dirDcimButton = (ETRadioButton) findViewById(R.id.rg_screencut_dir_dcim);
		dirEtButton = (ETRadioButton) findViewById(R.id.rg_screencut_dir_et);
		
		dirImageText = (ETMarqueeTextView) findViewById(R.id.tv_screencut_dir_image);
		dirDcimText = (ETMarqueeTextView) findViewById(R.id.tv_screencut_dir_dcim);
		dirEtText = (ETMarqueeTextView) findViewById(R.id.tv_screencut_dir_et);
		
		// The row layouts get the same listener as the directory buttons and share their cases in
		// onClick.
		LinearLayout dirImageLinearLayout = (LinearLayout) findViewById(R.id.ll_screencut_dir_image);
		LinearLayout dirDcimLinearLayout = (LinearLayout) findViewById(R.id.ll_screencut_dir_dcim);
		LinearLayout dirEtLinearLayout = (LinearLayout) findViewById(R.id.ll_screencut_dir_et);
		dirImageLinearLayout.setOnClickListener(this);
		dirDcimLinearLayout.setOnClickListener(this);
		dirEtLinearLayout.setOnClickListener(this);
		dirImageButton.setOnClickListener(this);
		dirDcimButton.setOnClickListener(this);
		dirEtButton.setOnClickListener(this);

	}
	/**
	 * The up arrow closes the screen and reports the item as handled; other items go to the
	 * default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean superReturnValue;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            superReturnValue = true;
        }
        else {
            superReturnValue = super.onOptionsItemSelected(item);
        }
		return superReturnValue;
	}
	@Override
	protected void onResume() {
		// An unset pref counts as on.
		if (PrefHelper.getBoolean("screenshotvoicestatus", true)) {
			voiceOpenButton.setChecked(true);
			voiceCloseButton.setChecked(false);
		} else {
			voiceOpenButton.setChecked(false);
			voiceCloseButton.setChecked(true);
		}
		
		// ====================================
		// screen shot mode
		// ====================================
		int mode = settings.getScreenshotMode();
		// A mode other than 0, 1 or 2 leaves every mode button unchecked.
		if (mode == 0) {
			modeDefaultButton.setChecked(true);
		} else if (mode == 1) {
			modePowerHomeButton.setChecked(true);
		} else if (mode == 2) {
			modePowerVolumeButton.setChecked(true);
		}

		// ====================================
		// screen shot storage dir
		// ====================================
		int dirType = PrefHelper.getInt("screenshot_dir_type", 2);
		switch (dirType) {
		// A stored 0 is shown as option 1 and written back as 1, so later reads see 1.
		case 0:
		case 1:
			dirImageButton.setChecked(true);
			PrefHelper.putInt("screenshot_dir_type", 1);
			String imageDir = settings.getScreenshotDir(getApplicationContext(), 1);
			dirImageText.setText(imageDir);
			dirImageText.setVisibility(View.VISIBLE);
			break;
		case 2:
			dirDcimButton.setChecked(true);
			String dcimDir = settings.getScreenshotDir(getApplicationContext(), 2);
			dirDcimText.setText(dcimDir);
			dirDcimText.setVisibility(View.VISIBLE);
			break;
		// A stored 4 is likewise shown as 3 and rewritten. Any other value checks nothing and
		// shows no path.
		case 3:
		case 4:
			dirEtButton.setChecked(true);
			PrefHelper.putInt("screenshot_dir_type", 3);
			String etDir = settings.getScreenshotDir(getApplicationContext(), 3);
			dirEtText.setText(etDir);
			dirEtText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		// ====================================
		// screen shot delay
		// ====================================
		int delay = settings.getScreenshotDelay();
		// Only these exact millisecond values check a specific button. Every other value goes to
		// default, which checks delay0Button.
		switch (delay) {
		case 0:
			delay0Button.setChecked(true);
			break;
		case 3000:
			delay3Button.setChecked(true);
			break;
		case 5000:
			delay5Button.setChecked(true);
			break;
		case 10000:
			delay10Button.setChecked(true);
			break;
		case 20000:
			delay20Button.setChecked(true);
			break;
		default:
			delay0Button.setChecked(true);
			break;
		}
		
		super.onResume();

	}

}
