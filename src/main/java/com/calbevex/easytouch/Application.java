/*
 * Starts each app process. It records the singleton, sets the preferences directory and finds this
 * pid among the running processes to learn which process it is in. A process named after the
 * package clears BaseApplication.serviceUnavailable, and one named package plus ".service" sets
 * it; binding and preference migration depend on that flag. When assistive touch is enabled and
 * the guide has been shown, EasyTouchService is started and bound, and some ROMs get a
 * float-window check first. It also keeps orientation callbacks and an OrientationListener that is
 * built on first use.
 */
package com.calbevex.easytouch;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.simpletools.common.BaseApplication;
import com.calbevex.simpletools.common.util.ExitManager;
import com.calbevex.simpletools.common.pref.PrefFileStore;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.util.ArrayList;
import java.util.List;

public class Application extends BaseApplication {

    private static Application instance;

    private static final String TAG = Application.class.getSimpleName();

    private OrientationListener touchController;

    /**
     * Returns null until onCreate has run in this process.
     */
    public static Application getInstance() {
        return instance;
    }

    /**
     * Does nothing where serviceUnavailable is true. BIND_AUTO_CREATE creates EasyTouchService if
     * it is not already running.
     */
    public static void bindTouchService(Context context) {
        if (!BaseApplication.serviceUnavailable) {
            Intent intent = new Intent(context, EasyTouchService.class);
            intent.putExtra("com.calbevex.assistivetouch", 0);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public static void unbindTouchService(Context context) {
        if (!BaseApplication.serviceUnavailable && serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
    }

    /**
     * There is no duplicate check, so a callback added twice is held twice, and removeListener
     * drops only the first copy.
     */
    ArrayList<OrientationCallback> listeners = new ArrayList<OrientationCallback>();

    public final void addListener(OrientationCallback listener) {
        listeners.add(listener);
    }

    /**
     * Starts at -1, so getLastState returns -1 until a state is assigned.
     */
    int lastState = -1;

    public final int getLastState() {
        return lastState;
    }

    public final void removeListener(OrientationCallback listener) {
        listeners.remove(listener);
    }

    public final void disableTouchController() {
        if (touchController != null) {
            touchController.disable();
        }
    }

    /**
     * Built on first use and reused afterwards; calling disableTouchController before this is a
     * no-op.
     */
    public final void enableTouchController() {
        if (touchController == null) {
            touchController = new OrientationListener(this, getApplicationContext());
        }
        touchController.enable();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        PrefHelper.filePath = getFilesDir().getAbsolutePath();
        String pkgName = getApplicationContext().getPackageName();
        String servicePkgName = getApplicationContext().getPackageName() + ".service";
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs != null) {
                int procsCount = procs.size();
                // Only the entry whose pid matches this process changes the flag; if none matches,
                // the flag keeps its previous value.
                for (int index = 0; index < procsCount; index++) {
                    ActivityManager.RunningAppProcessInfo proc = procs.get(index);
                    if (proc != null) {
                        if (proc.pid == pid) {
                            if (proc.processName.equals(pkgName)) {
                                BaseApplication.serviceUnavailable = false;
                            } else if (proc.processName.equals(servicePkgName)) {
                                BaseApplication.serviceUnavailable = true;
                            }
                        }
                    }
                }
            }
        }

        // Runs only in the ".service" process. The file store is set up for the files directory
        // before migrateSharedPrefs runs.
        if (BaseApplication.serviceUnavailable) {
            PrefFileStore.getInstance(getApplicationContext().getFilesDir().getAbsolutePath());
            PrefFileStore.migrateSharedPrefs(getApplicationContext());
        }

        DeviceSettings.getInstance();
        if (DeviceSettings.getInstance().isAssistantTouchEnabled()) {
            String romName = RomUtils.getRomVersion();
            boolean isHuaWeiRom = false;
            if (!TextUtils.isEmpty(romName) && romName.startsWith("EmotionUI_")) {
                // This is a plain character-by-character comparison. With the same prefix, a name
                // ending 3.1 first differs at '0' vs '1', gives a negative result and sets the
                // flag. A name ending 2.3 differs at '3' vs '2', gives a positive result and
                // leaves the flag false.
                if ("EmotionUI_3.0".compareTo(romName) <= 0) {
                    isHuaWeiRom = true;
                }
            }

            // Groups as (romName set and (flag or the exact name compared here)) or a restricted
            // ROM. These ROMs start the service only if a floating window may be shown; the else
            // branch skips that check.
            if (romName != null && (isHuaWeiRom || "EMUI2.3".equalsIgnoreCase(romName)) || RomUtils.isRestrictedRom()) {
                if (RomUtils.canShowFloatWindow(getApplicationContext())) {
                    if (DeviceSettings.getInstance().isGuideShown(this)) {
                        // Starting the service before binding keeps it running after the binding
                        // is released.
                        startService(new Intent(getApplicationContext(), EasyTouchService.class));
                        bindTouchService(getApplicationContext());
                    }
                }
            } else {
                if (DeviceSettings.getInstance().isGuideShown(this)) {
                    if ("samsung".equalsIgnoreCase(Build.BRAND) && ("SM-G9006V".equalsIgnoreCase(Build.MODEL) || "SM-N9006".equalsIgnoreCase(Build.MODEL))) {
                        // On these models the process is exited first and the service is started again after a short delay
                        Intent intent = new Intent("com.calbevex.assistivetouch.EXIT_PROCESS");
                        sendBroadcast(intent);
                        // The Handler is tied to the thread running onCreate, the main thread, so
                        // the start runnable runs there 50 ms after the exit broadcast.
                        Handler h = new Handler();
                        h.postDelayed(new ApplicationStartRunnable(this), 50L);
                    } else {
                        startService(new Intent(getApplicationContext(), EasyTouchService.class));
                        bindTouchService(getApplicationContext());
                    }
                }
            }
        }

        // 初始化退出管理器

        ExitManager.setApplication(this);

        // 初始化UI

        com.rey.material.a.a_2.a(this);
    }

}
