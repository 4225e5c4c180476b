/*
 * Receives the result of a QZone share started by QzoneShareRunnable and always closes the owning
 * WXEntryActivity afterwards. A cancel closes it without a message, a success shows a fixed
 * success toast, and an error first shows the SDK's error message.
 */
package com.calbevex.assistivetouch.wxapi;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.thirdshare.ShareUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QzoneShareListener implements IUiListener {
	final QzoneShareRunnable parent;

	QzoneShareListener(QzoneShareRunnable parent) {
		this.parent = parent;
	}

	public final void onCancel() {
		this.parent.entry.finish();
	}

	public final void onComplete(Object response) {
		ShareUtils.showToast(parent.entry, parent.entry.getResources().getString(R.string.str_only_share_success));
        parent.entry.finish();
	}

	public final void onError(UiError error) {
		ShareUtils.showToast(parent.entry, error.errorMessage);
        parent.entry.finish();
	}
}
