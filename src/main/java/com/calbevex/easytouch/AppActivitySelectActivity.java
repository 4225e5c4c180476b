/*
 * Shows a grid whose item clicks go to AppSelectClickListener, titles it from the title extra, and
 * starts AppLoadThread with this activity.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

import java.util.List;

public class AppActivitySelectActivity extends BaseActivity {

	GridView gridView;
	
	/**
	 * Returns every activity that answers MAIN with the launcher category, so one package can
	 * appear more than once.
	 */
	public static List<ResolveInfo> queryLauncherActivities(Context context) {
		Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
		launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager pm = context.getPackageManager();
		return pm.queryIntentActivities(launcherIntent, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_select);
		gridView = (GridView) findViewById(R.id.gv_app);
		gridView.setOnItemClickListener(new AppSelectClickListener(this));

		// A missing extra gives null, which the TextView shows as empty text.
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.tv_title)).setText(title);

		new AppLoadThread(this).start();
	}
	
}
