/*
 * Constants exposing the download-failed and download-started string resource IDs.
 */
package com.calbevex.simpletools.common;

import com.calbevex.assistivetouch.R;

public final class StringIds {
	public static final int downloadFailedText = R.string.download_failed;
	public static final int downloadStartedText = R.string.download_started;
}
