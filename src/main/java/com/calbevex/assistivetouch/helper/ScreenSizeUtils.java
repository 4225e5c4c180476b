/*
 * Returns the default display's size in pixels as a two-element array, width at index 0 and height
 * at index 1, read from the window service's display metrics.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenSizeUtils {

    public static int[] getScreenSize(Context context){
    	int[] size = new int[2];
	    DisplayMetrics metrics = new DisplayMetrics();
	    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	    windowManager.getDefaultDisplay().getMetrics(metrics);
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

}
