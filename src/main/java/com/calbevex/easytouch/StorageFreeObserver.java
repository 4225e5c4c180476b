package com.calbevex.easytouch;

import android.os.RemoteException;

final class StorageFreeObserver extends android.a.a.b_2 {
	final StorageFreeThread owner;

	StorageFreeObserver(StorageFreeThread owner) {
		this.owner = owner;
	}

	@Override
	public final void a(boolean succeeded) throws RemoteException {
		owner.service.handler.post(new StorageFreeResultRunnable(this,
				succeeded));
	}
}
