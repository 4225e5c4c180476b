/*
 * Single-method callback that the guide animation listeners run once a guide step's animation has
 * finished.
 */
package com.calbevex.assistivetouch.floatui;

public interface DoneCallback {
	void onDone();

}
