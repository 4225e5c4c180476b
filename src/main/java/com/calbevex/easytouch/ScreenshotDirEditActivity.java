/*
 * Screen where the user types a custom screenshot folder; the field is prefilled with the external
 * storage root plus a slash. On done, the path is trimmed, created if it does not exist, and saved
 * as directory type 4 together with its absolute path. Cancel just closes the screen.
 */
package com.calbevex.easytouch;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

import java.io.File;

public class ScreenshotDirEditActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_done:
			EditText editText = (EditText)findViewById(R.id.et_screenshot_dir);
			String dir = editText.getText().toString().trim();
			// A blank entry, such as one made only of spaces, shows the not-legal toast and keeps
			// the screen open.
			if ((dir==null)||("".equals(dir.trim()))){
				Toast.makeText(this, getString(R.string.toast_screenshot_dir_not_legal), Toast.LENGTH_LONG).show();
				return;
			}
			File f= new File(dir);
			if(!f.exists()){
				f.mkdirs();
			}
			// Checked again because mkdirs can fail, for example without write access; only a
			// folder that exists gets saved.
			if(!f.exists()){
				Toast.makeText(this, getString(R.string.toast_screenshot_dir_not_legal), Toast.LENGTH_LONG).show();
				return;
			}
			DeviceSettings.getInstance();
			PrefHelper.putInt("screenshot_dir_type", 4);
			DeviceSettings.getInstance();
			PrefHelper.putString("customize_screenshot_dir", f.getAbsolutePath());
			// falls through to close the screen
		case R.id.btn_cancel:
			finish();
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_screenshot_dir_edit);
		EditText et_customDirEdt = (EditText)findViewById(R.id.et_screenshot_dir);
		et_customDirEdt.setText(Environment.getExternalStorageDirectory().getAbsolutePath()+"/");
		View doneBtn = findViewById(R.id.btn_done);
		doneBtn.setOnClickListener(this);
		View cancelBtn = findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(this);
	}

}
