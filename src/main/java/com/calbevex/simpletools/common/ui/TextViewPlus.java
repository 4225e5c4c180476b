/*
 * Text view that, with the two-argument constructor, reads a font path from its styled attributes
 * and loads that typeface from the app's assets. Any exception while loading is printed and the
 * default typeface is kept; the three-argument constructor applies no custom font.
 */
package com.calbevex.simpletools.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calbevex.simpletools.common.StyleableIds;

public class TextViewPlus extends TextView {
    public static String fontPath = "";

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TEXT_VIEW_PLUS);
        String assetPath = a.getString(StyleableIds.TEXT_VIEW_PLUS_FONT_PATH);
        try {
            this.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
