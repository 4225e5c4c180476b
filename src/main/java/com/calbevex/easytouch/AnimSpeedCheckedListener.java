/*
 * Stores the animation duration for the chosen speed radio button in the "config" preferences,
 * then broadcasts ACTION_ANIMATION_SETTING_CHANGED so the service can reload it.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.calbevex.assistivetouch.R;

final class AnimSpeedCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final DisplaySettingActivity activity;
	
	AnimSpeedCheckedListener(DisplaySettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		SharedPreferences.Editor edit= activity.getApplicationContext()
				.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
		// Slow stores the largest value, 300, and quick the smallest, 160; an id that matches no
		// case stores nothing, but the broadcast below is still sent.
		switch(checkedId) {
		case R.id.rb_slow:
			// commit writes synchronously, so the new value is stored before the broadcast goes
			// out.
			edit.putInt("anim_duation", 300).commit();
			break;
		case R.id.rb_normal:
			edit.putInt("anim_duation", 230).commit();
			break;
		case R.id.rb_quick:
			edit.putInt("anim_duation", 160).commit();
			break;
		}
		
		Intent i = new Intent(EasyTouchService.ACTION_ANIMATION_SETTING_CHANGED);
		activity.getApplicationContext().sendBroadcast(i);
	}
}
