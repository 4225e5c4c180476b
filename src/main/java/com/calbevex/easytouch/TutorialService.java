/*
 * Background worker that handles two requests, chosen by the action extra. check_floatwindow polls
 * until the floating-window permission is granted, then opens the splash screen as a fresh task.
 * create_and_init_database_data fills the app database once and then starts EasyTouchService. A
 * null intent or any other action does nothing.
 */
package com.calbevex.easytouch;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.calbevex.assistivetouch.database.AppFilter;
import com.calbevex.assistivetouch.database.AppRecordDao;
import com.calbevex.assistivetouch.launcher.AppListLoader;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.easytouch.ui350.MainSplashActivity;

public class TutorialService extends IntentService {
    public TutorialService()
    {
        super("TutorialService");
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null)
        {
            if ("check_floatwindow".equals(intent.getStringExtra("action"))) {
            	// Checks up to 101 times, sleeping 1.2 s after each miss, about two minutes in
            	// all. The counter advances only after a sleep completes.
            	for (int i = 0; i <= 100; ) {
					if (RomUtils.isFloatWindowEnabled(getApplicationContext())) {
						Intent splashIntent = new Intent(this, MainSplashActivity.class);
						// FLAG_ACTIVITY_NEW_TASK is needed when starting from a service;
						// FLAG_ACTIVITY_CLEAR_TASK is available from API 11.
						splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (Build.VERSION.SDK_INT >= 11) {
							// CLEAR_TASK combined with NEW_TASK clears any existing activities of
							// the task, so the splash screen starts on its own.
							splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						}
						startActivity(splashIntent);
						return;
					}
					try{
						Thread.sleep(1200L);
						i++;
					}catch (InterruptedException e) {
						e.printStackTrace();
						Thread.currentThread().interrupt();
					}
				}
                
            }
            else if ("create_and_init_database_data".equals(intent.getStringExtra("action"))) {
                // App filtering, saving the launchable apps and marking the data as done happen
                // only on the first run; EasyTouchService is started in both cases.
                if (!DeviceSettings.isInitDataDone(getApplicationContext())) {
                    new AppFilter(getApplicationContext()).filterApps();
                    new AppRecordDao(getApplicationContext()).saveAll(AppListLoader.loadLaunchableApps(getApplication()));

                    DeviceSettings.markInitDataDone(getApplicationContext());
                    startService(new Intent(this, EasyTouchService.class));
                } else {
                    startService(new Intent(this, EasyTouchService.class));
                }
                return;
            }
        }
    }

}
