/*
 * Reads the camera's exposure-compensation limits from raw parameter strings. It returns 0 when a
 * key is absent or not an integer.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.hardware.Camera;

public final class ExposureUtil {
	public static int getMaxExposureCompensation(Camera.Parameters parameters) {
		int result = 0;

		String exposureCompensation = parameters
				.get("max-exposure-compensation");
		if (exposureCompensation != null) {
			try {
				// Unparseable text leaves result at 0, so callers cannot tell "no compensation"
				// from "unreadable".
				result = Integer.parseInt(exposureCompensation);
			} catch (NumberFormatException e) {
			}
		}
		return result;
	}

	public static int getMinExposureCompensation(Camera.Parameters parameters) {
		int result = 0;

		String exposureCompensation = parameters
				.get("min-exposure-compensation");
		if (exposureCompensation != null) {
			try {
				result = Integer.parseInt(exposureCompensation);
			} catch (NumberFormatException e) {
			}
		}
		return result;
	}
}
