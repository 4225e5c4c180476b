/*
 * Maps anchor indices 0 to 7 to points in a view's own pixel coordinates, placed on a grid of
 * sixths of its width and height.
 */
package com.calbevex.assistivetouch.helper;

import android.view.View;

/**
 * 锚点
 * 0-2 上左中右
 * 3 右
 * 4 右下
 * 5 下
 * 6 左下
 * 7 左
 */
public final class ViewAnchors {
	public static int[] getAnchorPoint(View view, int anchor){
		int x = 0;
		int y = 0;
		switch (anchor) {
		case 0:
		case 1:
		case 2:
			// For a width of 300, anchor 1 gives 100 + 50 = 150, the horizontal centre; anchors 0
			// and 2 give 50 and 250.
			x = view.getWidth() * anchor / 3 + view.getWidth() / 6;
			y = view.getHeight() / 6;
			break;
		case 3:
			x = view.getWidth() * 5 / 6;
			y = view.getHeight() / 2;
			break;
		case 4:
			x = view.getWidth() * 5 / 6;
			y = view.getHeight() * 5 / 6;
			break;
		case 5:
			x = view.getWidth() / 2;
			y = view.getHeight() * 5 / 6;
			break;
		case 6:
			x = view.getWidth() / 6;
			y = view.getHeight() * 5 / 6;
			break;
		case 7:
			x = view.getWidth() / 6;
			y = view.getHeight() / 2;
			break;
		// Any other index returns (0, 0).
		default:
			break;
		}
		return new int[]{x, y};
	}
}
