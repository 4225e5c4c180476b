/*
 * Draws a vertical index strip beside a ListView and scrolls that list from touches on it. setup
 * supplies the list, labels and paint. onDraw splits the height less two margins into equal slots,
 * centers each label in its slot, draws "*" as a scaled bitmap and colors slots in the highlight
 * range. Down and move map the touch Y to a slot and select the list row of the same index.
 */
package com.calbevex.assistivetouch.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DisplayUtils;

import java.util.ArrayList;

public class SideCharIndex extends View {

	Paint paint;
	float margin;
	float touchY;
	ArrayList<String> letters;
	ListView listView;
	boolean touching = false;
	int selectedIndex = -1;
	float starSize;
	/**
	 * The highlight range is half-open: slots start to end - 1 are colored.
	 */
	private int highlightStart;
	private int highlightEnd;
	private Context context ;

	public SideCharIndex(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context ;
	}

	public SideCharIndex(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context ;
	}

	public SideCharIndex(Context context) {
		super(context);
		this.context = context ;
	}
	
	public final void setHighlightRange(int start,int end) {
		highlightStart = start ;
		highlightEnd = end ;
		invalidate();
	}

	/**
	 * Sets labels and paint together, so onDraw, which needs letters, never meets a null paint.
	 */
	public final void setup(ListView listview, ArrayList<String> letters) {
		this.listView = listview;
		this.letters = letters;
		margin = 15.0F;
		paint = new Paint();
		paint.setAntiAlias(true);
		// Converts 11sp to pixels, adding 0.5 before truncating: a scaled density of 2 gives 22.5,
		// cast to 22.
		int textSize = (int) (11F * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
		paint.setTextSize(textSize);
		starSize = DisplayUtils.dpToPx(context, 8.0F) ;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (letters != null && letters.size() > 1) {
			float viewSpace = getMeasuredHeight() - 2.0F * margin;
			float charHeight = viewSpace / letters.size();
			// Example: slots of 25px and text 14px tall give 5.5, so label i's baseline sits at
			// margin + 25i + 5.5 + descent.
			float textYBas = (charHeight
					- (paint.descent() - paint.ascent()))
					/ 2.0F;
			for (int i = 0; i < letters.size(); i++) {
				if (i >= highlightStart && i < highlightEnd)
					paint.setColor(context.getResources().getColor(R.color.color_i_know_it));
				else
					paint.setColor(Color.GRAY);
				float singleWidth = (getMeasuredWidth() - paint.measureText((String) letters.get(i))) / 2.0F;
				if (!"*".equals((String) letters.get(i))) {
					canvas.drawText((String) letters.get(i), singleWidth, margin
							+ charHeight * i + textYBas + paint.descent(), paint);
				} else {
					// Decodes and scales the bitmap on each draw, to a starSize square, centered
					// across and with its top at charHeight * i.
					Matrix matrix = new Matrix();
					Bitmap bitmap = BitmapFactory.decodeResource(
							context.getResources(), R.drawable.recent_background_small);
					matrix.setScale(starSize / bitmap.getWidth(), starSize
							/ bitmap.getHeight());
					Bitmap bitmapScale = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix, true);
					int targetx = (getMeasuredWidth() - bitmapScale.getWidth()) / 2;
					canvas.drawBitmap(bitmapScale, targetx, charHeight * i, paint);
				}
			}
		}
		super.onDraw(canvas);
	}

	private void selectAt(float targety) {
		touchY = targety;
		if (letters != null) {
			float charHeight = (getMeasuredHeight() - 2.0F * margin)
					/ letters.size();
			// Maps the touch Y to a slot index. It subtracts the margin from the local Y. Example:
			// height 530 and margin 15 with 20 letters give 25px slots, so Y 60 maps to index 1.
			selectedIndex = (int) ((touchY - margin) / charHeight);
			// Y above the first slot truncates toward zero: Y 10 gives (10 - 15) / 25 = -0.2,
			// index 0. Indices past the end are stored but leave the list alone.
			if (selectedIndex >= 0 && selectedIndex < letters.size()
					&& listView != null)
				listView.setSelection(this.selectedIndex);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		boolean result = false;
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			selectAt(motionevent.getY());
			result = true;
			break;
		case MotionEvent.ACTION_MOVE:
			selectAt(motionevent.getY());
			result = true;
			break;
		case MotionEvent.ACTION_UP:
			if (touching) {
				touching = false;
				// Releasing resets the index to 0 and returns false.
				selectedIndex = 0;
			}
			break;
		}
		return result;
	}

}
