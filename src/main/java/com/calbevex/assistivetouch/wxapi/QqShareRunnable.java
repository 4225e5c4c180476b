/*
 * Deferred job that calls the activity's qqShare.shareToQQ with the stored activity and bundle,
 * passing a QqShareListener that points back here so its callbacks can reach entry.
 */
package com.calbevex.assistivetouch.wxapi;

import android.app.Activity;
import android.os.Bundle;

final class QqShareRunnable implements Runnable {
	final WXEntryActivity entry;
	final Activity activity;
	final Bundle bundle;

	QqShareRunnable(WXEntryActivity entry, Activity activity, Bundle bundle) {
		this.entry = entry;
		this.activity = activity;
		this.bundle = bundle;
	}

	public final void run() {
		entry.qqShare.shareToQQ(activity, bundle, new QqShareListener(this));
	}
}
