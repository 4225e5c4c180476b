/*
 * Converts dp to pixels, rounding by adding 0.5 before truncating: 3dp at density 1.5 gives 5.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;

public final class DisplayUtils {
	  public static int dpToPx(Context context, float value) {
	       return (int) (0.5f + context.getResources().getDisplayMetrics().density * value);
	  }
}
