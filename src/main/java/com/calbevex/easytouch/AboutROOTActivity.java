package com.calbevex.easytouch;

import android.os.Bundle;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

/**
 * Explains what root access is and which panel actions need it; the top bar's back button closes
 * it with a slide.
 */
public class AboutROOTActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_about_root);
		// The listener gets this activity so the top bar's back button can close it.
		findViewById(R.id.btn_topbar_back).setOnClickListener(new AboutRootClickListener(this));
	}
}
