/*
 * A background thread that restores default settings for indices 0 and 1 the first time it runs.
 * It then sets the DefaultSetting preference so later runs do nothing.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.simpletools.common.pref.PrefHelper;

/** 恢复默认设置处理 **/
final class DefaultSettingThread extends Thread {
    final EasyTouchService service;
    
    DefaultSettingThread(EasyTouchService service) {
        this.service = service;
    }
    
    public final void run() {
        if (!PrefHelper.getBoolean("DefaultSetting", false)) {
            PanelConfig.getInstance();
            PanelConfig.restoreSettings(0);
            PanelConfig.getInstance();
            PanelConfig.restoreSettings(1);
            // The flag is set last, so a restore that throws leaves it unset and the restore is
            // retried on a later run.
            PrefHelper.putBoolean("DefaultSetting", true);
        }
    }
}
