/*
 * A binder callback for the storage-free request. It posts the success flag, wrapped in
 * StorageFreeResultRunnable, to the service handler so the result is handled on that thread.
 */
package com.calbevex.easytouch;

import android.content.pm.IPackageDataObserver;
import android.os.RemoteException;

final class StorageFreeObserver extends IPackageDataObserver.Stub {
	final StorageFreeThread owner;

	StorageFreeObserver(StorageFreeThread owner) {
		this.owner = owner;
	}

	@Override
	public final void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
		// onRemoveCompleted arrives on a binder thread, so the post moves the work onto the
		// handler's thread.
		owner.service.handler.post(new StorageFreeResultRunnable(this,
				succeeded));
	}
}
