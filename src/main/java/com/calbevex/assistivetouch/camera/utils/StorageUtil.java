/*
 * Estimates free external storage in units of 1,500,000 bytes and returns negative codes on
 * failure. It also closes resources while swallowing any error.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.Closeable;

public final class StorageUtil {
	public static int getAvailableStorageMb() {
		// -2 stays if anything throws; -1 means ImageManager reports no storage.
		int retVal = -2;
		try {
			if (!ImageManager.hasStorage()) {
				retVal = -1;
			} else {
				StatFs stat = new StatFs(Environment
						.getExternalStorageDirectory().toString());

				float availableBlocks = stat.getAvailableBlocks();
				// Multiplying by the float block count keeps the product in floating point, so
				// large volumes do not overflow int.
				retVal = (int) (stat.getBlockSize() * availableBlocks / 1500000.0F);
			}
		} catch (Exception ignored) {
		}
		return retVal;
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (Throwable ignored) {
		}
	}
}
