/*
 * Runs the service's work on the handler's thread, chosen by message code. Listeners send code 15
 * 30 s after the latest interaction to close the panel and any pending popups. Other codes refresh
 * the pager and custom panel, set the panel adapter, show or hide main-panel views, switch the
 * theme, reload the adapter, load ads and apply the button's alpha. Code 14 reschedules itself, so
 * its retry count lives in the service's panelIndex.
 */
package com.calbevex.easytouch;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.easytouch.ad.AdLoader;

final class ServiceHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 20: {
                service.viewPager.refresh();
                service.refreshCustomPanel(true);
                break;
            }
            case 15: {
                // timeout: close the open panel and pending popups
                if (service.easyTouchLayout != null
                        && service.easyTouchLayout.isShown()) {
                    service.handleBackPressed();
                    service.hidePanel(true);
                }
                // From Lollipop on, the app launcher overlay is the one closed; earlier versions
                // close pendingTask instead. Visibility 0 is View.VISIBLE.
                if (EasyTouchService.isLollipopOrLater()) {
                    if (service.appLauncherManager != null
                            && service.appLauncherManager.getVisibility() == 0) {
                        service.appLauncherManager.hide();
                    }
                }

                else if (service.pendingTask != null
                        && service.pendingTask.getVisibility() == 0) {
                    service.pendingTask.hide();
                }
                break;
            }
            case 10: {
                service.runScheduledTask();
                break;
            }
            case 14: {
                if (DeviceSettings
                        .isUpdatedFromOldVersion(service.getApplicationContext())) {
                    service.viewPager.setAdapter(service.panelAdapter);
                    break;
                }
                service.getApplicationContext();
                // retry until the second panel has been initialised
                if (!PrefHelper.getBoolean("isHaveInitSecondPanel",
                        false) && service.panelIndex < 1000) {
                    ++service.panelIndex;
                    sendEmptyMessageDelayed(14, 300);
                } else {
                    service.viewPager.setAdapter(service.panelAdapter);
                }
                break;
            }
            case 4: {
                LayoutItem item = (LayoutItem) msg.obj;
                // Case 1 makes it VISIBLE again. msg.obj must be a LayoutItem whose type is a view
                // id in the main panel.
                service.mainPanelView.findViewById(item.type).setVisibility(View.GONE);
                break;
            }
            case 1: {
                LayoutItem item = (LayoutItem) msg.obj;
                service.mainPanelView.findViewById(item.type).setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                // msg.obj must be a String package name, or the cast throws.
                String themePackage = (String) msg.obj;
                service.getApplicationContext();
                service.resourceHelper
                        .saveThemePackageName(themePackage);
                service.recreateViews();
                break;
            }
            case 9: {
                service.refreshPanelAdapter();
                break;
            }
            case 101: {
                try {
                    // Exceptions from the adapter refresh are printed and dropped, so a failed
                    // refresh does not stop the handler.
                    service.panelAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 13: {
                AdLoader.getInstance().load();
                break;
            }
            case 8: {
                DeviceSettings.getInstance();
                // The stored alpha has 0x19 added, so the default 0x33 (51) becomes 76 on the
                // Drawable's 0–255 scale.
                int al = PrefHelper.getInt("alpha",
                        0x33) + 0x19;
                service.floatButton.getButton().getBackground().setAlpha(al);
                break;
            }
            default:
                break;
        }
    }

    ServiceHandler(EasyTouchService service) {
        this.service = service;
    }

    private final EasyTouchService service;
}
