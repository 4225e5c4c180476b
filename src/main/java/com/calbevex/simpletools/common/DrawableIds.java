/*
 * Constant holder exposing drawable resource IDs from the app's R class for download status and
 * notification icons.
 */
package com.calbevex.simpletools.common;

import com.calbevex.assistivetouch.R;

public final class DrawableIds {

	public static final int iconDownload = R.drawable.icon_download;
	public static final int iconSuccess = R.drawable.icon_success;
	public static final int iconFailure = R.drawable.icon_failure;
	public static final int iconNotification = R.drawable.s_icon_default;
	
}
