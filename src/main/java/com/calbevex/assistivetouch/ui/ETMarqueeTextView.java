/*
 * A TextView whose isFocused returns a stored flag instead of its real focus state; the flag
 * starts true, and the constructors pass straight to TextView.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ETMarqueeTextView extends TextView {

	public ETMarqueeTextView(Context context) {
		super(context);
	}

	public ETMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ETMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	// always reports focus so the marquee keeps running
	private boolean alwaysFocused = true;
  @Override
  public boolean isFocused(){
  	return this.alwaysFocused;
  }
}
