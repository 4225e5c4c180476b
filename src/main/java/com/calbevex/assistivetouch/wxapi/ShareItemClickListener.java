/*
 * Handles taps on a share list by item position. After a network check, which position 5 skips, it
 * posts a ShareItemRunnable on the activity's handler; otherwise it shows a network-unavailable
 * toast.
 */
package com.calbevex.assistivetouch.wxapi;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.NetworkUtils;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final WXEntryActivity activity;

	ShareItemClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 5 (SMS) does not need a network connection
		if(position == 5 || NetworkUtils.isNetworkAvailable(this.activity)) {
			// The share runs 230 ms later on the handler's thread rather than inside this click
			// callback.
			this.activity.handler.postDelayed(new ShareItemRunnable(this, position),
					230L);
		}else {
			Toast.makeText(activity, activity.getResources().getString(R.string.error_network_not_available),
					Toast.LENGTH_SHORT).show();
		}
	}
}
