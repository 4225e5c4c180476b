/*
 * A worker thread that kills background apps and stores the measured byte count in cleanedBytes.
 * It then asks PackageManager to free storage through its hidden freeStorageAndNotify method, with
 * StorageFreeObserver receiving the outcome.
 */
package com.calbevex.easytouch;

import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

/** 检查清理空间是否完成 **/
final class StorageFreeThread extends Thread {
    final EasyTouchService service;
    
    StorageFreeThread(EasyTouchService service) {
        this.service = service;
    }
    
    @Override
    public final void run() {
        // cleanedBytes is zeroed first, so code reading it during the measurement sees 0 rather
        // than the previous run's count.
        service.cleanedBytes = 0;
        service.cleanedBytes = com.calbevex.assistivetouch.device.DeviceSettings
                .killBackgroundAppsAndMeasure(service.getApplicationContext());
        java.lang.Object packageManager = service.getApplicationContext()
                .getPackageManager();
        // The method is not public, so it is looked up and made accessible by reflection. If the
        // lookup or the call throws, the stack trace is printed and the observer is not called
        // from here.
        try {
            // 隐藏接口，通过反射调用
            java.lang.Object descInputUnsafe = PackageManager.class
                    .getDeclaredMethod("freeStorageAndNotify", long.class,
                            IPackageDataObserver.class);
            ((Method) descInputUnsafe).setAccessible(true);
            // The amount is passed as a boxed Long because Method.invoke takes Object arguments.
            final long desiredFreeStorage = 10240000000L;
            StorageFreeObserver observer = new StorageFreeObserver(this);
            ((Method) descInputUnsafe).invoke(packageManager, new Long(
                    desiredFreeStorage), observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
