/*
 * Fits the loaded bitmap so it covers clipView's inner frame and is centred on it, then shows it
 * in pictureView through activity.imageMatrix.
 */
package com.calbevex.easytouch.ui350;

import android.widget.ImageView;

import com.calbevex.assistivetouch.ui.ResultCallback;

final class ClipImageFitter implements ResultCallback {
	final ClipPictureActivity activity;

	ClipImageFitter(ClipPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult() {
		activity.clipView.clearListener();
		int sideLength = activity.clipView.getInnerHeight();
		int imageWidth = activity.clipView.getInnerWidth();
		int suggestWidth = imageWidth / 2 + activity.clipView.getLeftEdge();
		int suggestHeight = sideLength / 2 + activity.clipView.getTopEdge();
		int oriWidth = activity.bitmap.getWidth();
		int oriHeight = activity.bitmap.getHeight();
		activity.baseScale = 1.0F * imageWidth / oriWidth;
		// The bitmap is scaled by width when it is relatively taller than the frame, else by
		// height, so its shorter side fills the frame. Example: frame 400x400, bitmap 800x1200
		// gives 800 <= 1200*400/400 = 1200, so scale is 0.5 and the image becomes 400x600. The
		// right-hand side uses integer division.
		if (oriWidth <= oriHeight * imageWidth / sideLength)
			activity.baseScale = 1.0F * imageWidth / oriWidth;
		else
			activity.baseScale = 1.0F * sideLength / oriHeight;
		float suggestX = oriWidth * activity.baseScale / 2.0F;
		float suggestY = activity.clipView.getTopOffset()
				+ oriHeight * activity.baseScale / 2.0F;
		// The MATRIX scale type is needed for setImageMatrix to take effect. The scale and
		// translate are posted onto whatever imageMatrix already holds.
		activity.pictureView.setScaleType(ImageView.ScaleType.MATRIX);
		activity.imageMatrix.postScale(activity.baseScale, activity.baseScale);
		activity.imageMatrix.postTranslate(suggestWidth - suggestX,
				suggestHeight - suggestY);
		activity.pictureView.setImageMatrix(activity.imageMatrix);
		activity.pictureView.setImageBitmap(activity.bitmap);
	}
}
