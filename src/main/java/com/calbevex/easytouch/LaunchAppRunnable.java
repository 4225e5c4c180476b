/*
 * Handles a tap on an ActionItem and picks one of three cases from its label. The appRecommend
 * entry opens the recommendation panel, the app's own package opens MainSplashActivity, and any
 * other label is treated as a package name to launch. If that launch fails, a MAIN/LAUNCHER intent
 * limited to the package is tried. Errors from this second attempt are reported by posting a toast
 * runnable to the service handler.
 */
package com.calbevex.easytouch;

import android.content.ComponentName;
import android.content.Intent;

import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.easytouch.ui350.MainSplashActivity;
import com.calbevex.assistivetouch.R;

import java.util.HashMap;

final class LaunchAppRunnable implements Runnable {
    final EasyTouchService service;
    final ActionItem info;

    LaunchAppRunnable(EasyTouchService service, ActionItem item) {
        this.service = service;
        info = item;
    }

    public final void run() {
        // For appRecommend, info.action becomes currentMode and is also sent as inFavorPos with
        // the apprecommend event. favorPosition itself is reset to -1.
        if ("appRecommend".equals(info.label)) {
            service.favorType = 1;
            service.currentMode = info.action;
            service.favorPosition = -1;
            service.switchPanel(R.id.lay_main_custom, R.id.lay_app_recommand, false);
            HashMap recommendParams = new HashMap();
            recommendParams.put("type", "ourself");
            recommendParams.put("inFavorPos", "" + info.action);
            // The same event goes to two calls: once with the map and once with a "type|position"
            // string. For example, action 3 gives ourself|3.
            com.d.a.b_2.a(service.getApplicationContext(), "apprecommend", recommendParams);
            com.e.a.a_2.a(service.getApplicationContext(), "apprecommend", "ourself|" + info.action);
        } else if (info.label.equals(service.getPackageName())) {
            Intent mainIntent = new Intent();
            mainIntent.setComponent(new ComponentName(service.getApplicationContext(), MainSplashActivity.class));
            mainIntent.setAction("android.intent.action.MAIN");
            mainIntent.addCategory("android.intent.category.LAUNCHER");
            // FLAG_ACTIVITY_NEW_TASK is needed because a Service has no activity task to start
            // into.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(mainIntent);
            HashMap clickParams = new HashMap();
            clickParams.put("type", "mainmenu");
            com.d.a.b_2.a(service.getApplicationContext(), "common_click", clickParams);
            com.e.a.a_2.a(service.getApplicationContext(), "common_click", "mainmenu");
        } else {
            Intent launchIntent;
            try {
                // getLaunchIntentForPackage returns null for a package that has no launcher
                // activity. addFlags then throws and the fallback path runs. The return statement
                // skips the fallback when the launch succeeds.
                launchIntent = service.getPackageManager().getLaunchIntentForPackage(info.label);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(launchIntent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                launchIntent = new Intent();
                launchIntent.setAction("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                launchIntent.setPackage(info.label);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    service.startActivity(launchIntent);
                } catch (SecurityException securityException) {
                    securityException.printStackTrace();
                    service.handler.post(new SecurityErrorToast(this));
                } catch (Exception fallbackError) {
                    fallbackError.printStackTrace();
                    service.handler.post(new StartActivityErrorToast(this));
                }
            }
        }
    }
}
