/*
 * Handles taps on the shop list of FiveStarShopCmtActivity. Without a network, it only shows a
 * short error toast. Otherwise it posts a ShopAppLaunchRunnable for the tapped position to the
 * activity's handler, to run 230 ms later.
 */
package com.calbevex.easytouch.ui350;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.R;

final class FiveStarItemClickListener implements AdapterView.OnItemClickListener {
	final FiveStarShopCmtActivity activity;
	FiveStarItemClickListener(FiveStarShopCmtActivity activity) {
		this.activity = activity;
	}
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          if(!NetworkUtils.isNetworkAvailable(activity)) {
        	  Toast.makeText(activity, activity.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
          }
          else {
              activity.handler.postDelayed(new ShopAppLaunchRunnable(this, position), 230L);
          }
	}
	
}
