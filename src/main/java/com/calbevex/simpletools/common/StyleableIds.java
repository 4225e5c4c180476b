/*
 * Exposes the TextViewPlus styleable array and its fontPath index as constants.
 */
package com.calbevex.simpletools.common;

import com.calbevex.assistivetouch.R;

public final class StyleableIds {
	public static final int[] TEXT_VIEW_PLUS = R.styleable.TextViewPlus;
	public static final int TEXT_VIEW_PLUS_FONT_PATH = R.styleable.TextViewPlus_fontPath;
}
