/*
 * Process-wide state shared through static fields: theme and tab lists, an integer-to-integer map,
 * two flags and three byte arrays. Only the map is a concurrent type; the lists are plain
 * ArrayLists and the arrays start null.
 */
package com.calbevex.assistivetouch.helper;

import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.easytouch.ui350.ThemeShopActivity.TabInfo;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class AppCache {
	public static ArrayList<ThemeInfo> themeList = new ArrayList<ThemeInfo>();
	public static ConcurrentHashMap<Integer, Integer> idMap = new ConcurrentHashMap<Integer, Integer>();
	public static ArrayList<TabInfo> tabList = new ArrayList<TabInfo>();
	public static boolean showHints = true;
	public static boolean hasDefaultTheme = false;
	public static byte[] previewBytes = null;
	public static byte[] iconBytes = null;
	public static byte[] backgroundBytes = null;
}
