/*
 * Performs a back action for the floating-touch service by one of two routes. On Jelly Bean or
 * newer, unless the manufacturer is gionee, it uses the accessibility service: when that service
 * is off it opens its settings and hides the panel; when it is on it broadcasts the back action
 * and posts BackPraiseRunnable for three seconds later. Otherwise it uses root: with root it
 * starts RootCheckThread, guarded by the service's rootRequesting flag; without root it shows an
 * explanation page or a toast. startSetup holds this helper's lock for the whole decision.
 */
package com.calbevex.assistivetouch.theme;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.RootChecker;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.easytouch.EasyTouchAccessibilityService;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ui350.AccessibilitySettingActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务启动辅助
 */
public final class ServiceSetupHelper {
    /**
     * Read directly by BackPraiseRunnable and by RootCheckThread and its follow-up runnables.
     */
    EasyTouchService service;
    /**
     * Handler that runs the delayed praise check and the root toast and reset steps.
     */
    Handler handler;
    private Context context;

    public ServiceSetupHelper(EasyTouchService service, Handler handler) {
        this.service = service;
        this.context = service.getApplicationContext();
        this.handler = handler;
    }

    /**
     * Passes straight through to AccessibilityHelper.
     */
    public static boolean isAccessibilityServiceEnabled(Context context,
                                                        String packageName, String serviceName) {
        return AccessibilityHelper.isAccessibilityServiceEnabled(context, packageName, serviceName);
    }

    /**
     * favor and mode are used only on the root route without root and with the explanation
     * enabled. backPage chooses between the back page and the no-back page.
     */
    public final void startSetup(boolean favor, boolean backPage, int mode) {
        synchronized (this) {
            // Version and manufacturer decide the route, so a gionee device on API 16 or above
            // takes the root route.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && !RomUtils.getManufacturer().equals("gionee")) {
                boolean enabled = isAccessibilityServiceEnabled(
                        service,
                        service.getPackageName(),
                        EasyTouchAccessibilityService.class.getName());
                // Without accessibility, the entrance is recorded as 2 before the settings screen
                // opens, and then the panel is hidden.
                if (!enabled) {
                    NotifyAppHelper.setAccessibilityEntrance(service.getApplicationContext(), 2);
                    AccessibilitySettingActivity.start(service);
                    service.hidePanel(false);
                } else {
                    service.setPanelFocusable(false);
                    Intent backIntent = new Intent("com.calbevex.assistivetouch.EASYTOUCH_ACCESSIBILITY_BACK");
                    service.sendBroadcast(backIntent);
                    handler.postDelayed(
                            new BackPraiseRunnable(this), 3000);
                }
            } else {
                // rootRequesting guards against a second check while one is running;
                // RootCheckResetRunnable clears it.
                if (service.rootRequesting) {
                    return;
                }
                // With root, rootRequesting stays set and the panel stays non-focusable until
                // RootCheckResetRunnable runs. That is at least 220 ms later (a 100 ms sleep plus
                // a 120 ms delay), plus however long resolveTouchMode takes.
                boolean isRooted = RootChecker.isRooted();
                if (isRooted) {
                    service.rootRequesting = true;
                    service.setPanelFocusable(false);
                    new RootCheckThread(this).start();
                } else {
                    // Without root, an explanation page is shown unless show_root_datail_explain
                    // is false (its default is true); in that case only a toast appears.
                    boolean isShowDatail = PrefHelper.getBoolean(
                            "show_root_datail_explain", true);
                    if (isShowDatail) {
                        // From the back page, favor selects favorType 1 and switches from
                        // lay_main_custom, or favorType 2 and switches from lay_root.
                        // favorPosition is reset to -1 and the given mode is stored, all in static
                        // EasyTouchService fields.
                        if (backPage) {
                            if (favor) {
                                EasyTouchService.favorType = 1;
                                EasyTouchService.currentMode = mode;
                                EasyTouchService.favorPosition = -1;
                                service.switchPanel(R.id.lay_main_custom,
                                        R.id.lay_show_root, false);
                            } else {
                                EasyTouchService.favorType = 2;
                                EasyTouchService.currentMode = mode;
                                EasyTouchService.favorPosition = -1;
                                service.switchPanel(R.id.lay_root,
                                        R.id.lay_show_root, false);

                            }
                        } else {
                            // Away from the back page, the view pager is hidden, the no-back root
                            // page is shown and currentPage is reset to 0.
                            service.viewPager.setVisibility(View.GONE);
                            service.showPanel(R.id.lay_show_noback_root);
                            service.currentPage = 0;
                        }
                    } else {
                        EasyTouchService.showToast(service.getApplicationContext(),
                                R.string.toast_error_root_not_has_root);
                    }
                }
            }
        }
    }
}
