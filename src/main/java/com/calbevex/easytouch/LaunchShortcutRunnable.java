/*
 * Launches the target of an AppShortcut, using its title as a package name. The app's own package
 * opens MainSplashActivity as a new task and records a mainmenu common_click event. Any other
 * package is started from its launch intent. If that fails, a MAIN/LAUNCHER intent limited to the
 * package is tried. Failures of that attempt post LaunchSecurityErrorToast or
 * LaunchUnknownErrorToast to the service handler.
 */
package com.calbevex.easytouch;

import android.content.ComponentName;
import android.content.Intent;

import com.calbevex.assistivetouch.bean.AppShortcut;
import com.calbevex.easytouch.ui350.MainSplashActivity;

import java.util.HashMap;

final class LaunchShortcutRunnable implements Runnable {
    final EasyTouchService service;
    final AppShortcut info;

    LaunchShortcutRunnable(EasyTouchService service, AppShortcut shortcut) {
        this.service = service;
        info = shortcut;
    }

    public final void run() {
        if (info.title.equals(service.getPackageName())) {
            Intent mainIntent = new Intent();
            mainIntent.setComponent(
                    new ComponentName(service.getApplicationContext(), MainSplashActivity.class));
            mainIntent.setAction("android.intent.action.MAIN");
            mainIntent.addCategory("android.intent.category.LAUNCHER");
            // NEW_TASK is needed because the service has no activity task to start into. setFlags
            // replaces any existing flags rather than adding to them.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(mainIntent);
            HashMap hashMap = new HashMap();
            hashMap.put("type", "mainmenu");
            com.d.a.b_2.a(service.getApplicationContext(),
                    "common_click", hashMap);
            com.e.a.a_2.a(service.getApplicationContext(),
                    "common_click", "mainmenu");
        } else {
            try {
                // For a package without a launcher entry, the launch intent is null, so addFlags
                // throws and control passes to the fallback intent below.
                Intent launchIntent = service.getPackageManager().getLaunchIntentForPackage(info.title);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent fallbackIntent = new Intent();
                fallbackIntent.setAction("android.intent.action.MAIN");
                fallbackIntent.addCategory("android.intent.category.LAUNCHER");
                fallbackIntent.setPackage(info.title);
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    service.startActivity(fallbackIntent);
                } catch (SecurityException securityException) {
                    securityException.printStackTrace();
                    service.handler.post(new LaunchSecurityErrorToast(this));
                } catch (Exception fallbackError) {
                    fallbackError.printStackTrace();
                    service.handler.post(new LaunchUnknownErrorToast(this));
                }
            }
        }
    }
}
