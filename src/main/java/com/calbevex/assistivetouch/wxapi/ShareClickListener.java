/*
 * Routes taps on the share screen's views to WXEntryActivity by view id. The back and bottom-bar
 * views close the activity. Each network share target first calls NetworkUtils.isNetworkAvailable,
 * then either calls the matching share method directly or shows a short network-unavailable toast.
 * The SMS view shares with no network check, and ids not listed here are ignored.
 */
package com.calbevex.assistivetouch.wxapi;

import android.view.View;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.NetworkUtils;

import java.util.HashMap;

final class ShareClickListener implements View.OnClickListener {
	final WXEntryActivity activity;

	ShareClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		switch(view.getId()) {
		// These three ids fall through to one finish call, so tapping any of them just dismisses
		// the screen.
		case R.id.Bottom_bar:
		case R.id.BTN_bottom_back:
		case R.id.bottom_app_only_share:
			this.activity.finish();
			break;
		// Unlike ShareItemClickListener, which posts the share through the activity's handler
		// after a delay, this calls the share method at once.
		case R.id.lay_pengyouquan_share:
			if(NetworkUtils.isNetworkAvailable(this.activity)) 
				this.activity.shareToWeixinCircle();
			else 
				Toast.makeText(this.activity, activity.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
			break;
		case R.id.lay_weixin_share:
			if(NetworkUtils.isNetworkAvailable(this.activity)) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				this.activity.shareToWeixinFriend();
			}else
				Toast.makeText(this.activity, activity.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
			
			break;
		case R.id.lay_qq_friend_share:
			if(NetworkUtils.isNetworkAvailable(this.activity))
				this.activity.shareToQQFriend();
			else
				Toast.makeText(this.activity,  activity.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
			break;
		case R.id.lay_qq_space_share:
			if(NetworkUtils.isNetworkAvailable(this.activity))
				this.activity.shareToQZone();
			else
				Toast.makeText(this.activity, activity.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
			break;
		case R.id.lay_xinlang_weibo_share:
			if(NetworkUtils.isNetworkAvailable(this.activity))
				this.activity.shareToWeibo();
			else
				Toast.makeText(this.activity, activity.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
			break;
		// SMS is the one target sent without a network check, which matches position 5 in
		// ShareItemClickListener.
		case R.id.lay_message_share:
			this.activity.shareBySms();
			break;
		}
	}
}
