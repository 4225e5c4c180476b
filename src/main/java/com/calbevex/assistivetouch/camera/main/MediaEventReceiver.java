package com.calbevex.assistivetouch.camera.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Storage mounted, unmounted or being checked: the storage hint is brought up to date; after a
 * media scan the thumbnail of the newest picture is reloaded too.
 */
final class MediaEventReceiver extends BroadcastReceiver {
	final CameraController host;

	MediaEventReceiver(CameraController controller) {
		host = controller;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Every action this receiver gets updates the storage hint first, whatever it is.
		host.updateStorageStatus();
		// equals on the constant, so a null action is simply skipped.
		if (Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(intent.getAction())) {
			host.loadLastThumbnail();
		}
	}
}
