package com.a.a;

/**
 * Stand-in: the root-shell helper {@link com.rootshell.core.LicenseManager} under its shortened
 * name; it always refuses and runs nothing.
 */
public final class b_2 extends com.rootshell.core.LicenseManager {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    /** The helper. */
    public static b_2 a() {
        return INSTANCE;
    }

    /** Whether root is available: never. */
    public boolean b() {
        return isRooted();
    }

    /** Whether root access is granted: never. */
    public boolean c() {
        return checkAccess();
    }

    /** Runs nothing; there is no output. */
    public String a(String command) {
        return null;
    }
}
