/*
 * Receives the orientation updates that OrientationListener forwards to each registered callback.
 */
package com.calbevex.easytouch;

public interface OrientationCallback {
	public void onOrientationChanged(int screenState);
}
