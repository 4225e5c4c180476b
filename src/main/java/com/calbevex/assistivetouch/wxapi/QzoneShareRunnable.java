/*
 * Deferred job that calls the activity's tencent.shareToQzone with the stored activity and bundle,
 * passing a QzoneShareListener that points back here so its callbacks can reach entry.
 */
package com.calbevex.assistivetouch.wxapi;

import android.app.Activity;
import android.os.Bundle;

final class QzoneShareRunnable implements Runnable {
	final WXEntryActivity entry;
	final Activity activity;
	final Bundle bundle;

	QzoneShareRunnable(WXEntryActivity entry, Activity activity, Bundle bundle) {
		this.entry = entry;
		this.activity = activity;
		this.bundle = bundle;
	}

	public final void run() {
		this.entry.tencent.shareToQzone(this.activity, this.bundle, new QzoneShareListener(this));
	}
}
