package com.calbevex.easytouch.ui350;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.tracker.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.util.DeviceInfo;
import com.stats.tracker.EventTracker;

/**
 * The about screen of the system settings: the app's version, and the check for a newer one.
 * AboutUpdateCheckThread posts its answer to handler: the update dialog, or a toast that this is
 * the newest version.
 */
public class AboutSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on the UI thread, so whatever the check thread posts here runs on that thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        String versionName = "";
        try {
            // If the package lookup fails, the version part of the label is left blank.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.about_version, versionName));
        findViewById(R.id.tv_about_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // As the main screen's menu: the check runs only when connected.
        if (DeviceInfo.isNetworkConnected(getApplicationContext())) {
            Toast.makeText(this, R.string.checking_update, Toast.LENGTH_SHORT).show();
            new AboutUpdateCheckThread(this).start();
        } else {
            Toast.makeText(this, R.string.error_network_not_available, Toast.LENGTH_SHORT).show();
        }
        // Both trackers count the tap, even when offline.
        AnalyticsTracker.countEvent(getApplicationContext(), "setting_system_more_update");
        EventTracker.countEvent(getApplicationContext(), "setting_system_more_update");
    }
}
