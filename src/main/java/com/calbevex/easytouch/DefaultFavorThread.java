/*
 * A background thread that restores default favorites for indices 0 and 1 once. It then records
 * the DefaultFavor preference so later runs skip the work.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.simpletools.common.pref.PrefHelper;

/** 默认收藏项目 **/
final class DefaultFavorThread extends Thread {
    final EasyTouchService service;
    
    DefaultFavorThread(EasyTouchService service) {
        this.service = service;
    }
    
    /** 恢复默认收藏项目 **/
    public final void run() {
        if (!PrefHelper.getBoolean("DefaultFavor", false)) {
            PanelConfig.getInstance();
            PanelConfig.restoreFavorites(service, 0);
            PanelConfig.getInstance();
            PanelConfig.restoreFavorites(service, 1);
            // The flag is written only after both restores return. If either throws, the thread
            // ends with the flag still false, and a later run tries again.
            PrefHelper.putBoolean("DefaultFavor", true);
        }
    }
}
