/*
 * Decodes the picture chosen in ClipPictureActivity on a background thread, showing the activity's
 * progress while it runs. A decoded bitmap goes to applyBitmap. A null result or a cancellation
 * calls onLoadFailed, and both paths dismiss the progress.
 */
package com.calbevex.easytouch.ui350;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.assistivetouch.helper.DisplayUtils;

public final class ClipImageLoadTask extends AsyncTask {
	final ClipPictureActivity activity;

	public ClipImageLoadTask(ClipPictureActivity activity) {
		this.activity = activity;
	}

	private Bitmap loadBitmap() {
		Bitmap bmp;
		// No decode is tried if the task was already cancelled.
		if (!isCancelled()) {
			float expectWidth = DisplayUtils.dpToPx(activity, 284.0F);
			// retry with a smaller target height after each failed decode
			for (float expectHeight = 500F; expectHeight > 0F; expectHeight -= 100F) {
				try {
					// The targets are 500, 400, 300, 200 and 100, so there are five attempts, each
					// opening a new stream. If all five fail, the result is null. Paths ending in
					// .png get false as the last argument, and every other path gets true.
					bmp = BitmapUtils.decodeSampled(activity.getContentResolver()
							.openInputStream(activity.pictureUri),
							activity.picturePath, expectWidth, expectHeight,
							!activity.pictureUri.getPath().endsWith(".png"));
					return bmp;
				} catch (Exception | OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadBitmap();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		activity.onLoadFailed();
		ClipPictureActivity.cancelProgress(activity);
	}

	@Override
	protected void onPostExecute(Object result) {
		Bitmap bmp = (Bitmap) result;
		super.onPostExecute(bmp);

		// On success the progress is dismissed before the bitmap is applied. On failure,
		// onLoadFailed runs first.
		if (bmp != null) {
			ClipPictureActivity.cancelProgress(activity);
			ClipPictureActivity.applyBitmap(activity, bmp);
		} else {
			activity.onLoadFailed();
			ClipPictureActivity.cancelProgress(activity);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		ClipPictureActivity.showProgress(activity);
	}

}
