/*
 * Custom view that draws a spinner bitmap centred in the view and turns it 10 degrees on every
 * draw. Each onDraw asks for another draw, so the animation keeps running while the view is drawn.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calbevex.assistivetouch.R;

public class CameraLoadingView extends View {
	int rotationIndex = 0;
	Bitmap bitmap;
    Paint paint = new Paint();
    final Matrix matrix = new Matrix();
	public CameraLoadingView(Context context) {
		super(context);
		paint.setAntiAlias(true);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sui_progress_spinner_default);
	}

	public CameraLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sui_progress_spinner_default);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// If the decode gave no bitmap, nothing is drawn and no further invalidate is requested,
		// so the spin never starts.
		if (bitmap == null){
			return;
		}
		int bitWidth = bitmap.getWidth();
		int bitHeight = bitmap.getHeight();
		int viewWidth = this.getWidth();
		int viewHeight = this.getHeight();
		canvas.save();
		rotationIndex ++;
		// Wraps after 36 steps of 10 degrees, so one full turn takes 36 draws.
		if (rotationIndex >= 36){
			rotationIndex = 0;
		}
		matrix.setRotate(rotationIndex * 10, bitWidth/2, bitHeight/2);
		// Rotates about the bitmap's own centre first, then shifts it to the view centre; for
		// example, a 48px bitmap in a 200px view moves by (200 - 48) / 2 = 76px.
		matrix.postTranslate((viewWidth - bitWidth)/2, (viewHeight - bitHeight)/2);
		canvas.drawBitmap(bitmap, matrix, paint);
		canvas.restore();
		// Asking for the next frame here is what keeps the spinner moving.
		this.invalidate();
	}
	
	
}
