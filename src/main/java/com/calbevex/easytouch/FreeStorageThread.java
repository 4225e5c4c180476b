/*
 * Background thread that first kills background apps and stores the measured amount in
 * service.cleanedBytes. It then asks PackageManager to free storage through freeStorageAndNotify,
 * a method found by reflection, and a FreeStorageObserver receives the result.
 */
package com.calbevex.easytouch;

import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

final class FreeStorageThread extends Thread {
    final EasyTouchService service;

    FreeStorageThread(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        FreeStorageObserver observer;
        // cleanedBytes is reset to zero before the new measurement is assigned.
        service.cleanedBytes = 0L;
        service.cleanedBytes = service.settingsHelper.killBackgroundAppsAndMeasure(service.getApplicationContext());
        PackageManager packageManager = service.getApplicationContext().getPackageManager();
        try {
            // If the method cannot be found or invoke throws, the exception is only logged and
            // nothing is posted from this thread.
            Method method = PackageManager.class.getDeclaredMethod("freeStorageAndNotify", new Class[]{Long.TYPE, IPackageDataObserver.class});
            method.setAccessible(true);
            observer = new FreeStorageObserver(this);
            Long freeSize = new Long(10240000000L);
            Object[] args = new Object[2];
            args[0] = freeSize;
            args[1] = observer;
            method.invoke(packageManager, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
