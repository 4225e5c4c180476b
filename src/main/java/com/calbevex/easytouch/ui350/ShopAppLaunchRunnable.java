/*
 * Opens this app's store details page in the shop app at the tapped list position. It sets
 * commentFlag first. It then sends a VIEW intent aimed at that shop app's own activity, with a
 * market details URI built from this app's package name.
 */
package com.calbevex.easytouch.ui350;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.calbevex.assistivetouch.thirdshare.ShopAppInfo;

final class ShopAppLaunchRunnable implements Runnable {
	final FiveStarItemClickListener owner;
	final int position;
	ShopAppLaunchRunnable(FiveStarItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	public final void run() {
		owner.activity.commentFlag = true;
        Intent intent = new Intent("android.intent.action.VIEW");
        ShopAppInfo shopAppInfo = (ShopAppInfo)owner.activity.adapter.getItem(position);
        intent.setComponent(new ComponentName(shopAppInfo.getPackageName(), shopAppInfo.getActivityName()));
        intent.setData(Uri.parse("market://details?id=" + owner.activity.getApplicationContext().getPackageName()));
        owner.activity.startActivity(intent);
	}
}
