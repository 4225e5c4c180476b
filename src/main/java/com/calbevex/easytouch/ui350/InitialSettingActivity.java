/*
 * Shows a short list of system-settings shortcuts picked by an integer type, which launch() passes
 * in as the "type" extra. onCreate stores the type in settingType, shows or hides the matching
 * rows and dividers, and sets this activity as the click listener of the rows it offers. onClick
 * opens the matching system screen through RomUtils and then posts a delayed message code to the
 * handler. settingType is set once in onCreate, and onClick reads it to decide what the protect
 * row opens.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.calbevex.assistivetouch.R;

public class InitialSettingActivity extends com.calbevex.simpletools.common.BaseActivity implements View.OnClickListener{
	/**
	 * Built with a reference to this activity; it receives every delayed code that onClick posts.
	 */
	Handler handler=new InitialSettingHandler(this);
	
	/**
	 * Type read from the launch intent; 0 means no type was given, and onCreate then finishes the
	 * activity.
	 */
	private int settingType=0;
	
	
	/**
	 * The type should be one of the values onCreate's switch handles (20, 21, 22, 23, 101, 102);
	 * any other nonzero value leaves every row as the layout file declares it and attaches no
	 * click listener.
	 */
	public static void launch(Context context,int type){
		Intent intent=new Intent(context,InitialSettingActivity.class);
		intent.putExtra("type", type);
		// FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is an application or service
		// context rather than an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	@Override
	public void finish() {
		super.finish();

	}

	@Override
	public void onClick(View view) {
		// Each row first asks RomUtils to open a system screen and then posts a code after a
		// delay: 100 ms for the miui rows and 300 ms for the rest. The codes 20, 21, 22 and 23
		// posted here are the same values onCreate uses as the type that shows the posting row.
		switch(view.getId()){
		
		case R.id.lay_initial_setting_miui6:
			com.calbevex.assistivetouch.helper.RomUtils.openMiui6Setting(this.getApplicationContext());
			handler.sendEmptyMessageDelayed(22, 100);
			break;
		case R.id.lay_initial_setting_miui5:
			com.calbevex.assistivetouch.helper.RomUtils.openMiui5Setting(this.getApplicationContext());
			handler.sendEmptyMessageDelayed(21, 100);
			break;
		case R.id.lay_initial_setting_emui_protect:
			// The protect row is clickable for types 20, 101 and 102. For 101 it opens the
			// notification screen and for 102 the protect screen, and in both cases the posted
			// code is the type itself; type 20 takes the else path, which uses openEmuiProtect and
			// code 19.
			if(settingType==101 || settingType==102){
				if(settingType==101)
					com.calbevex.assistivetouch.helper.RomUtils.openHuaweiNotificationSetting(getApplicationContext());
				else
					com.calbevex.assistivetouch.helper.RomUtils.openHuaweiProtectSetting(getApplicationContext());
				handler.sendEmptyMessageDelayed(settingType, 300);
			}else{
				com.calbevex.assistivetouch.helper.RomUtils.openEmuiProtect(getApplicationContext());
				handler.sendEmptyMessageDelayed(19, 300);
			}
			break;
		case R.id.lay_initial_setting_emui_autostart:
			com.calbevex.assistivetouch.helper.RomUtils.openEmuiAutostart(getApplicationContext());
			handler.sendEmptyMessageDelayed(20, 300);
			break;
			
		case R.id.lay_initial_setting_meizu3_autostart:
			com.calbevex.assistivetouch.helper.RomUtils.openMeizu3Autostart(getApplicationContext());
			handler.sendEmptyMessageDelayed(23, 300);
			break;
		case R.id.lay_initial_setting_meizu3_protect:
			com.calbevex.assistivetouch.helper.RomUtils.openMeizu3Protect(getApplicationContext());
			handler.sendEmptyMessageDelayed(24, 300);
			break;
		}
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_initial_setting);
		
		Toolbar mToolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		// getIntExtra returns 0 when the extra is absent. finish() only marks the activity to
		// close, so the switch still runs, and with 0 it matches no case.
		settingType=getIntent().getIntExtra("type", 0);
		if(settingType==0)finish();
		// Each case sets the visibility of rows and dividers for one type and then registers
		// listeners; only rows with a listener react to taps.
		switch(settingType){
		// Type 20 shows the protect row and the autostart row together with both of their
		// dividers.
		case 20:
			this.findViewById(R.id.lay_initial_setting_miui6).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_miui5).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setVisibility(View.VISIBLE);
			this.findViewById(R.id.divider_emui).setVisibility(View.VISIBLE);
			this.findViewById(R.id.divider_emui_auto).setVisibility(View.VISIBLE);
			this.findViewById(R.id.divider_meizu3).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_autostart).setVisibility(View.VISIBLE);
			this.findViewById(R.id.lay_initial_setting_meizu3_protect).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setOnClickListener(this);
			this.findViewById(R.id.lay_initial_setting_emui_autostart).setOnClickListener(this);
			break;
		case 21:
			this.findViewById(R.id.lay_initial_setting_miui6).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_miui5).setVisibility(View.VISIBLE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setVisibility(View.GONE);
			this.findViewById(R.id.divider_emui).setVisibility(View.GONE);
			this.findViewById(R.id.divider_meizu3).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_protect).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.divider_miui5).setVisibility(View.VISIBLE);
			this.findViewById(R.id.lay_initial_setting_miui5).setOnClickListener(this);
			break;
		case 22:
			this.findViewById(R.id.lay_initial_setting_miui6).setVisibility(View.VISIBLE);
			this.findViewById(R.id.lay_initial_setting_miui5).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setVisibility(View.GONE);
			this.findViewById(R.id.divider_emui).setVisibility(View.GONE);
			this.findViewById(R.id.divider_meizu3).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_protect).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.divider_miui6).setVisibility(View.VISIBLE);
			
			this.findViewById(R.id.lay_initial_setting_miui6).setOnClickListener(this);
			
			break;
			
			
			//魅族flyme设置
		case 23:
			this.findViewById(R.id.lay_initial_setting_miui6).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_miui5).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setVisibility(View.GONE);
			this.findViewById(R.id.divider_emui).setVisibility(View.GONE);
			// The protect row is shown only when the system version string contains "flymeos4".
			// The autostart row's visibility is not set in this case, so it keeps the layout's
			// value. Both rows get click listeners after this test, whichever branch ran.
			if(com.calbevex.assistivetouch.helper.RomUtils.getSystemVersion().contains("flymeos4")){
				this.findViewById(R.id.lay_initial_setting_meizu3_protect).setVisibility(View.VISIBLE);
				this.findViewById(R.id.lay_initial_setting_meizu3_protect).setOnClickListener(this);
			}else{
				this.findViewById(R.id.lay_initial_setting_meizu3_protect).setVisibility(View.GONE);
				this.findViewById(R.id.divider_meizu3).setVisibility(View.GONE);
			}
			this.findViewById(R.id.lay_initial_setting_meizu3_protect).setOnClickListener(this);
			this.findViewById(R.id.lay_initial_setting_meizu3_autostart).setOnClickListener(this);
			
			
			break;
			
			
			//华为手动打开通知设置
			
		case 101:
			// Types 101 and 102 build the same screen, showing only the protect row; they differ
			// only in what that row opens in onClick.
			this.findViewById(R.id.lay_initial_setting_miui6).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_miui5).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setVisibility(View.VISIBLE);
			this.findViewById(R.id.divider_emui).setVisibility(View.VISIBLE);
			this.findViewById(R.id.divider_emui_auto).setVisibility(View.GONE);
			this.findViewById(R.id.divider_meizu3).setVisibility(View.GONE);
			
			this.findViewById(R.id.lay_initial_setting_meizu3_protect).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setOnClickListener(this);
			break;
		case 102:
			this.findViewById(R.id.lay_initial_setting_miui6).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_miui5).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setVisibility(View.VISIBLE);
			this.findViewById(R.id.divider_emui).setVisibility(View.VISIBLE);
			this.findViewById(R.id.divider_emui_auto).setVisibility(View.GONE);
			this.findViewById(R.id.divider_meizu3).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_protect).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_meizu3_autostart).setVisibility(View.GONE);
			this.findViewById(R.id.lay_initial_setting_emui_protect).setOnClickListener(this);
			break;
			
		}
		

	}
	
	

	
	/**
	 * The home item, which is the up arrow enabled in onCreate, closes this screen and reports the
	 * item as handled; every other item goes to the base class.
	 */
	public boolean onOptionsItemSelected(MenuItem menuItem){
		boolean result;
		switch(menuItem.getItemId()){
		case android.R.id.home:
			finish();
			result=true;
			break;
		default:
			result=super.onOptionsItemSelected(menuItem);
			break;
		}
		return result;
	}

}
