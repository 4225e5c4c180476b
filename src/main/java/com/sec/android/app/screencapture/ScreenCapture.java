/*
 * Reads the screen framebuffer through the native screencapture library and saves it as a JPEG
 * file. The static block loads the library once, when the class is first initialized.
 * saveScreenshot asks a fresh instance for the height and the line length, converts the line
 * length to a pixel width using the display's bytes per pixel, copies the raw frame into a bitmap
 * and writes it at quality 100 to the given path.
 */
package com.sec.android.app.screencapture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ScreenCapture {

	public static ScreenCapture instance = null;

	public static ScreenCapture getInstance() {
		if (instance == null) {
			instance = new ScreenCapture();
		}
		return instance;
	}

	private native int getHeight();

	private native int getLineLength();

	private native boolean getFrameBuffer(byte[] buffer);

	static {
		System.loadLibrary("screencapture");
	}

	/** Loads the native library (in the static block above) and makes the instance. */
	public static void init() {
		getInstance();
	}

	public static File saveScreenshot(Context context, String picPath) {
		int height = 0;
		FileOutputStream fos = null;
		int widthTmp = 0;
		Bitmap bitmap = null;

		ScreenCapture instance = new ScreenCapture();
		height = instance.getHeight();
		widthTmp = instance.getLineLength();
		WindowManager mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		PixelFormat pixelFormat = new PixelFormat();
		PixelFormat.getPixelFormatInfo(mWindowManager.getDefaultDisplay()
				.getPixelFormat(), pixelFormat);
		int bytePP = pixelFormat.bytesPerPixel;
		// The line length is divided by bytes per pixel to get the width in pixels, e.g. 4320 / 4
		// = 1080.
		widthTmp = (widthTmp / bytePP);
		// The buffer holds exactly width times height pixels at the display's pixel size, e.g. 4 *
		// 1080 * 1920 bytes.
		byte[] tBuffer = new byte[bytePP * widthTmp * height];
		ByteBuffer buffer = ByteBuffer.wrap(tBuffer);
		instance.getFrameBuffer(tBuffer);
		try {
			// If creating or filling the ARGB_8888 bitmap throws, RGB_565 is tried with the same
			// bytes; a failure there is not caught.
			bitmap = Bitmap.createBitmap(widthTmp, height, Bitmap.Config.ARGB_8888);
			bitmap.copyPixelsFromBuffer(buffer);
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = Bitmap.createBitmap(widthTmp, height, Bitmap.Config.RGB_565);
			bitmap.copyPixelsFromBuffer(buffer);
		}
		boolean success = false;
		try {
			File tmpFile = new File(picPath);
			File parentFile = tmpFile.getParentFile();
			// A bare file name has no parent, so the call above returns null and the resulting
			// exception makes the method return null.
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			fos = new FileOutputStream(tmpFile.getAbsolutePath());
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			// The file is returned only if it exists after writing; otherwise, or on any
			// exception, the result is null. The finally block closes the stream again, which does
			// nothing once it is already closed.
			success = tmpFile.exists();
			if (success) {
				return tmpFile;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(fos!=null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
