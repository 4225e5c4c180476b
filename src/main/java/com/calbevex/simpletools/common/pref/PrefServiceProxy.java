/*
 * Client side of the preference service for a binder in another process. Each method packs the
 * interface token and arguments into a Parcel, sends it with a fixed transaction code, rethrows
 * any exception the remote side wrote, and reads the result. The codes 1 to 6 and the argument
 * order must match the switch in PrefServiceStub.onTransact, or the other side reads the wrong
 * values.
 */
package com.calbevex.simpletools.common.pref;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class PrefServiceProxy implements IPrefService {
	private IBinder remote;
	PrefServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final int putString(String key, String value) throws RemoteException {
		// Parcels come from a shared pool and are returned in finally, even when transact or
		// readException throws.
		Parcel pref = Parcel.obtain();
		Parcel prefReply = Parcel.obtain();
		int operStatus = 0;
		try {
			// The token must equal the descriptor the stub enforces, or enforceInterface rejects
			// the call.
			pref.writeInterfaceToken("com.calbevex.simpletools.common.pref.IServiceInterface");
			pref.writeString(key);
			pref.writeString(value);
			// Code 1 is putString; flags 0 makes the call wait for the reply.
			remote.transact(1, pref, prefReply, 0);
			// readException throws here if the remote method raised one, so the status below is
			// read only on success.
			prefReply.readException();
			operStatus = prefReply.readInt();
		} finally {
			prefReply.recycle();
			pref.recycle();
		}
		return operStatus;
	}

	@Override
	public final int putLong(String key, long value) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int operStatus = 0;
		try {
			data.writeInterfaceToken("com.calbevex.simpletools.common.pref.IServiceInterface");
			data.writeString(key);
			data.writeLong(value);
			// Code 2 sends a key and a long; the stub calls putLong, and LocalPref stores the
			// value as text.
			remote.transact(2, data, _reply, 0);
			_reply.readException();
			operStatus = _reply.readInt();
		} finally {
			_reply.recycle();
			data.recycle();
		}
		return operStatus;
	}

	@Override
	public final int putInt(String key, int value) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result = 0;
		try {
			data.writeInterfaceToken("com.calbevex.simpletools.common.pref.IServiceInterface");
			data.writeString(key);
			data.writeInt(value);
			// Code 3 maps to putInt.
			remote.transact(3, data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			data.recycle();
		}
		return _result;
	}

	@Override
	public final String getString(String key) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String value = null;
		try {
			data.writeInterfaceToken("com.calbevex.simpletools.common.pref.IServiceInterface");
			data.writeString(key);
			remote.transact(4, data, _reply, 0);
			_reply.readException();
			value = _reply.readString();
		} finally {
			_reply.recycle();
			data.recycle();
		}
		return value;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	@Override
	public final long getLong(String key) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		long value = -1;
		try {
			data.writeInterfaceToken("com.calbevex.simpletools.common.pref.IServiceInterface");
			data.writeString(key);
			remote.transact(5, data, _reply, 0);
			_reply.readException();
			value = _reply.readLong();
		} finally {
			_reply.recycle();
			data.recycle();
		}
		return value;
	}

	@Override
	public final int getInt(String key) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int value = -1;
		try {
			data.writeInterfaceToken("com.calbevex.simpletools.common.pref.IServiceInterface");
			data.writeString(key);
			remote.transact(6, data, _reply, 0);
			_reply.readException();
			value = _reply.readInt();
		} finally {
			_reply.recycle();
			data.recycle();
		}
		return value;
	}
}
