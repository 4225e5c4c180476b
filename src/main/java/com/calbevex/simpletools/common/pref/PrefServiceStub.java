/*
 * Server side of the preference service: a Binder that subclasses such as LocalPref extend with
 * the actual storage. onTransact reads each call's arguments in the order PrefServiceProxy writes
 * them and dispatches by code to the matching IPrefService method. It writes a no-exception header
 * before the result, which the proxy's readException expects.
 */
package com.calbevex.simpletools.common.pref;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PrefServiceStub extends Binder implements IPrefService {

	/**
	 * Within the process that owns the stub, queryLocalInterface returns the object itself, so
	 * calls skip parceling; elsewhere the binder is wrapped in a PrefServiceProxy. A null binder
	 * gives null.
	 */
	public static IPrefService asInterface(android.os.IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface service = binder.queryLocalInterface("com.calbevex.simpletools.common.pref.IServiceInterface");
		if (service != null && service instanceof IPrefService) {
			return (IPrefService) service;
		} else {
			return new PrefServiceProxy(binder);
		}
	}

	public PrefServiceStub() {
		// Registering the descriptor is what lets queryLocalInterface in asInterface find this
		// object.
		attachInterface(this, "com.calbevex.simpletools.common.pref.IServiceInterface");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		int operStatus = 0;
		switch (code) {
		// Answers the standard descriptor query without an interface check.
		case INTERFACE_TRANSACTION: {
			reply.writeString("com.calbevex.simpletools.common.pref.IServiceInterface");
			return true;
		}
		case 1: {
			data.enforceInterface("com.calbevex.simpletools.common.pref.IServiceInterface");
			operStatus = putString(data.readString(), data.readString());
			reply.writeNoException();
			reply.writeInt(operStatus);
			return true;
		}
		case 2: {
			data.enforceInterface("com.calbevex.simpletools.common.pref.IServiceInterface");
			operStatus = putLong(data.readString(), data.readLong());
			reply.writeNoException();
			reply.writeInt(operStatus);
			return true;
		}
		case 3: {
			data.enforceInterface("com.calbevex.simpletools.common.pref.IServiceInterface");
			operStatus = putInt(data.readString(), data.readInt());
			reply.writeNoException();
			reply.writeInt(operStatus);
			return true;
		}
		case 4: {
			data.enforceInterface("com.calbevex.simpletools.common.pref.IServiceInterface");
			String prefValue = getString(data.readString());
			reply.writeNoException();
			reply.writeString(prefValue);
			return true;
		}
		case 5: {
			data.enforceInterface("com.calbevex.simpletools.common.pref.IServiceInterface");
			long prefValue = getLong(data.readString());
			reply.writeNoException();
			reply.writeLong(prefValue);
			return true;
		}
		case 6: {
			data.enforceInterface("com.calbevex.simpletools.common.pref.IServiceInterface");
			int prefValue = getInt(data.readString());
			reply.writeNoException();
			reply.writeInt(prefValue);
			return true;
		}
		}
		// Codes outside 1 to 6 go to Binder's default handling.
		boolean summValue = super.onTransact(code, data, reply, flags);
		return summValue;
	}
}
