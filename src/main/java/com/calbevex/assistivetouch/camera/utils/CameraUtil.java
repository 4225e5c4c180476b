/*
 * Camera helper that picks the tallest supported picture size with a roughly 4:3 shape and applies
 * it to the given camera parameters.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;

import java.util.List;

public final class CameraUtil {
	private static final int maxDurationSeconds;

	static {
		// On API 8 and later this reads the duration of CamcorderProfile.get(0); on older versions
		// it uses 60.
		maxDurationSeconds = Build.VERSION.SDK_INT >= 8 ? CamcorderProfile
				.get(0).duration : 60;
	}

	public static void setBestPictureSize(Camera.Parameters parameters) {
		List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
		if (sizes == null) {
			return;
		}
		Camera.Size bestSize = null;
		for (Camera.Size s : sizes) {
			// The height must be within 10% of the width of three quarters of the width. 1600x1200
			// passes (diff 0 < 160), but 1920x1080 fails (diff 360 > 192). Among the sizes that
			// pass, the tallest wins.
			if ((Math.abs(3.0F * (s.width / 4.0F) - s.height) < s.width * 0.1F)
					&& ((bestSize == null) || (s.height > bestSize.height))) {
				bestSize = s;
			}
		}
		if (bestSize != null) {
			parameters.setPictureSize(bestSize.width, bestSize.height);
		}
	}
}
