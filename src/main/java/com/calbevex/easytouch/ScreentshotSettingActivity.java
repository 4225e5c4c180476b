/*
 * Screenshot settings page with four spinners: capture mode, sound switch, save folder and delay.
 * onCreate selects each spinner from its stored value and attaches a separate listener class to
 * each one to handle changes. onResume reloads the displayed save path, so a folder changed on
 * another screen shows when the user returns.
 */
package com.calbevex.easytouch;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

public class ScreentshotSettingActivity extends BaseActivity implements View.OnClickListener {
	TextView screenshotDirText;
	boolean dirChanged =false;
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
	}
	
	@Override
	public void onClick(View v) {
		// The back key and the navigation back button both close with the slide-left-in,
		// slide-right-out transition. The top bar back button uses CloseActivityClickListener2
		// instead.
		switch (v.getId()) {
		case R.id.btn_navigation_back:
			finish();
			overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_screenshot);
		Spinner spinner = (Spinner) findViewById(R.id.sp_screenshot_mode);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
		        R.array.screenshot_modes, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// The stored mode is used directly as the spinner index.
		spinner.setSelection(DeviceSettings.getInstance().getScreenshotMode());
		spinner.setOnItemSelectedListener(new ScreenshotModeSelectListener(this));
		
		Spinner voiceSwitchSpinner = (Spinner) findViewById(R.id.sp_screenshot_sound_switcher);
		ArrayAdapter<CharSequence> voiceAdapter = ArrayAdapter.createFromResource(this,
				R.array.screenshot_voice_switch, android.R.layout.simple_spinner_item);
		voiceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voiceSwitchSpinner.setAdapter(voiceAdapter);
		DeviceSettings.getInstance();
		// A stored true (the default) selects position 0, and false selects position 1.
		voiceSwitchSpinner.setSelection(PrefHelper.getBoolean("screenshotvoicestatus", true) ? 0 : 1);
		voiceSwitchSpinner.setOnItemSelectedListener(new ScreenshotVoiceSelectListener(this));
		
		Spinner dirSpinner = (Spinner) findViewById(R.id.sp_screenshot_dir);
		DeviceSettings.getInstance();
		// The stored directory type is used directly as the position, with 2 as the default when
		// nothing is saved; the custom folder editor stores 4.
		dirSpinner.setSelection((PrefHelper.getInt("screenshot_dir_type", 2)));
		screenshotDirText = (TextView) findViewById(R.id.tv_screenshot_dir);
		screenshotDirText.setText(DeviceSettings.getInstance().getScreenshotSavePath(getApplicationContext()));
		dirSpinner.setOnItemSelectedListener(new ScreenshotDirSelectListener(this));
		
		Spinner delaySpinner = (Spinner) findViewById(R.id.sp_screenshot_delay);
		ArrayAdapter<CharSequence> delayAdapter = ArrayAdapter.createFromResource(this,
				R.array.screenshot_delay, android.R.layout.simple_spinner_item);
		delayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		delaySpinner.setAdapter(delayAdapter);
		int delay = DeviceSettings.getInstance().getScreenshotDelay();
		int delayPos = 0;
		// Maps the delay in milliseconds to its spinner position: 3000 to 1, 5000 to 2, 10000 to 3
		// and 20000 to 4. Any other value, including 0, keeps position 0.
		switch (delay) {
		case 3000:
			delayPos = 1;
			break;
		case 5000:
			delayPos = 2;
			break;
		case 10000:
			delayPos = 3;
			break;
		case 20000:
			delayPos = 4;
			break;
		}
		delaySpinner.setSelection(delayPos);
		delaySpinner.setOnItemSelectedListener(new ScreenshotDelaySelectListener(this));
		
		View btnClose = findViewById(R.id.btn_topbar_back);
		btnClose.setOnClickListener(new CloseActivityClickListener2(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		screenshotDirText.setText(DeviceSettings.getInstance().getScreenshotSavePath(getApplicationContext()));
	}

}
