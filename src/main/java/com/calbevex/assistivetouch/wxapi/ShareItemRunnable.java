/*
 * Runs the share chosen by list position on WXEntryActivity, reached through the listener that
 * posted it: 0 Weixin friend, 1 Weixin circle, 2 QQ friend, 3 QZone, 4 Weibo, 5 SMS.
 */
package com.calbevex.assistivetouch.wxapi;

final class ShareItemRunnable implements Runnable {
	final ShareItemClickListener parent;
	final int position;

	ShareItemRunnable(ShareItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	public final void run() {
		switch(this.position) {
		case 0:
			this.parent.activity.shareToWeixinFriend();
			return;
		case 1:
			this.parent.activity.shareToWeixinCircle();
			return;
		case 2:
			this.parent.activity.shareToQQFriend();
			return;
		case 3:
			this.parent.activity.shareToQZone();
			return;
		case 4:
			this.parent.activity.shareToWeibo();
			return;
		case 5:
			this.parent.activity.shareBySms();
			return;
		// Any other position does nothing.
		default:
			return;
		}
	}
}
