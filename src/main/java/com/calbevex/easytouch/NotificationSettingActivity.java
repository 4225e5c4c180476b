/*
 * Settings screen where the user picks one of three notification modes, saved through
 * NotificationController as type 1, 2 or 3. onCreate reads the stored type and checks the matching
 * box, and only then attaches the listeners, so restoring the state does not write it back. After
 * that, checking any box unchecks the other two and saves its own type, so the three boxes act as
 * a single choice. The other two buttons open an explanation screen and the custom notification
 * settings.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	private CheckBox noneCheckBox,mainAcCheckBox,customCheckBox;
	@Override
	public void onBackPressed() {
		// Plays a slide-in-left, slide-out-right transition instead of the default back animation.
		finish();
		overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (buttonView.getId() == R.id.cb_fn_none) {
			    mainAcCheckBox.setChecked(false);
			    customCheckBox.setChecked(false);
				NotificationController.getInstance(getApplicationContext()).setNotificationType(1);
			} else if(buttonView.getId() == R.id.cb_fn_main_ac){//若第二按钮被选定，
			      noneCheckBox.setChecked(false);
			      customCheckBox.setChecked(false);
			     NotificationController.getInstance(getApplicationContext()).setNotificationType(2);
			} else if (buttonView.getId() == R.id.cb_fn_custom) {
			    noneCheckBox.setChecked(false);
			    mainAcCheckBox.setChecked(false);
			    NotificationController.getInstance(getApplicationContext()).setNotificationType(3);
			}
		}

	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_question:
			startActivity(new Intent(getApplicationContext(), ExplainNotificationNoneActivity.class));
			break;
		case R.id.btn_custom_notification_setting:
			startActivity(new Intent(getApplicationContext(),CustomNotificationSettingActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_setting);
		View btnBack = findViewById(R.id.btn_topbar_back);
		btnBack.setOnClickListener(new CloseActivityClickListener(this));
		findViewById(R.id.btn_custom_notification_setting).setOnClickListener(this);
		noneCheckBox = (CheckBox)findViewById(R.id.cb_fn_none);
		mainAcCheckBox = (CheckBox)findViewById(R.id.cb_fn_main_ac);
		customCheckBox = (CheckBox)findViewById(R.id.cb_fn_custom);
		int type = NotificationController.getInstance(getApplicationContext()).getNotificationType();
		// A stored type other than 1, 2 or 3 leaves every box unchecked.
		switch (type) {
		case 1:
			noneCheckBox.setChecked(true);
			break;
		case 2:
			mainAcCheckBox.setChecked(true);
			break;
		case 3:
			customCheckBox.setChecked(true);
			break;
		}
		noneCheckBox.setOnCheckedChangeListener(this);
		mainAcCheckBox.setOnCheckedChangeListener(this);
		customCheckBox.setOnCheckedChangeListener(this);
		findViewById(R.id.iv_question).setOnClickListener(this);
	}

}
