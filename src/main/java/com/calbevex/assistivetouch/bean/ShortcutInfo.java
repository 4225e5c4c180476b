/*
 * Mutable holder for a shortcut; title and summary start empty, intent and icon null.
 */
package com.calbevex.assistivetouch.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class ShortcutInfo {
	public String title = "";
	public String summary = "";

	public Intent intent;
	
	public Drawable icon;
}
