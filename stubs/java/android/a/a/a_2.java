package android.a.a;

/** Stand-in for Android's hidden package-data observer interface (IPackageDataObserver), under its shortened name. */
public interface a_2 extends android.os.IInterface {
    /** Called when the operation on the package's data has finished. */
    void a(boolean succeeded) throws android.os.RemoteException;
}
