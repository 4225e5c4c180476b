/*
 * Binder callback that FreeStorageThread passes to freeStorageAndNotify. When removal completes,
 * it posts the success flag to the service handler inside a FreeStorageResultRunnable.
 */
package com.calbevex.easytouch;

import android.content.pm.IPackageDataObserver;
import android.os.RemoteException;

final class FreeStorageObserver
        extends IPackageDataObserver.Stub {
    final FreeStorageThread parent;

    FreeStorageObserver(FreeStorageThread thread) {
        parent = thread;
    }

    public final void onRemoveCompleted(String packageName, boolean succeeded)
            throws RemoteException {
        parent.service.handler.post(new FreeStorageResultRunnable(this, succeeded));
    }
}
