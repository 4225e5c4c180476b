/*
 * Extends the tracked activity base and pairs ExitManager.acquire in onStart with
 * ExitManager.release in onStop.
 */
package com.calbevex.simpletools.common;

import com.calbevex.simpletools.common.util.ExitManager;

public class BaseActivity extends BaseServiceActivity{
	
	@Override
	protected void onStart() {
		super.onStart();
		ExitManager.acquire();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ExitManager.release();
	}
	
}
