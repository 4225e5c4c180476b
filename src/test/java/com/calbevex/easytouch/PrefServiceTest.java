/*
 * Tests binding the touch service, which serves the preferences for the UI process. The test
 * registers the binder from onBind for bindService and binds through the application. PrefHelper
 * writes must then be visible through the remote interface. A binder that hides its local
 * interface also forces asInterface to build a proxy, so the calls go through transact.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calbevex.simpletools.common.BaseApplication;
import com.calbevex.simpletools.common.pref.IPrefService;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.pref.PrefServiceStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The UI process keeps its prefs in the service's process, through the binder the service returns. */
@RunWith(RobolectricTestRunner.class)
public class PrefServiceTest {

    @Before
    public void setUp() throws Exception {
        ServiceTests.freshProcess();
    }

    @Test
    public void theUiBindsTheServiceAndItsPrefsGoThere() throws Exception {
        Application app = (Application) ServiceTests.app();
        // The same intent, with its extra, is given to onBind, so the binder under test is the one
        // the service returns for a bind.
        Intent bind = new Intent(app, EasyTouchService.class).putExtra("com.calbevex.assistivetouch", 0);
        final IBinder binder = Robolectric.buildService(EasyTouchService.class, bind).create().get().onBind(bind);
        // Registers the binder so that a bindService call for this component connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EasyTouchService.class), binder);

        com.calbevex.easytouch.Application.bindTouchService(app);
        ServiceTests.idle(100);
        // The remote service can be read only after the connection has been delivered, which the
        // idle above allows.
        IPrefService remote = BaseApplication.getRemoteService();
        assertNotNull(remote);

        // A write through PrefHelper must be readable through the remote interface.
        PrefHelper.putInt("float_button_x", 42);
        assertEquals(42, remote.getInt("float_button_x"));

        // from another process the calls are parcelled through the binder
        IBinder fromAnotherProcess = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // Returning null stops asInterface from handing back the local object, so it
                // builds a proxy.
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes each parcelled call on to the real binder, as a call from another process
                // would arrive.
                return binder.transact(code, data, reply, flags);
            }
        };
        IPrefService proxy = PrefServiceStub.asInterface(fromAnotherProcess);
        // putString through the proxy returns 1, and the value is visible to PrefHelper locally.
        assertEquals(1, proxy.putString("theme", "dark"));
        assertEquals("dark", PrefHelper.getString("theme", null));
        // The value stored as an int, 42, comes back as 42L through getLong.
        assertEquals(42L, proxy.getLong("float_button_x"));
    }
}
