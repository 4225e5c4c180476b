/*
 * Image view whose setImageBitmap, setImageDrawable and setImageResource all set the view's
 * background instead of its image, so the picture is stretched to the view's bounds rather than
 * placed by the ImageView scale type.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FillImageView extends ImageView {

	public FillImageView(Context context) {
		super(context);
	}

	public FillImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FillImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setImageBitmap(Bitmap bm) {
		setBackgroundDrawable(new BitmapDrawable(bm));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setImageDrawable(Drawable drawable) {
		setBackgroundDrawable(drawable);
	}

	@Override
	public void setImageResource(int resId) {
		setBackgroundResource(resId);
	}
}
