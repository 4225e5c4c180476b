package android.a.a;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the Binder side (Stub) of Android's hidden package-data observer {@link a_2}. */
public abstract class b_2 extends Binder implements a_2 {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
