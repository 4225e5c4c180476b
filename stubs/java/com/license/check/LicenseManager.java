package com.license.check;

/** Stand-in: another name of the root-shell helper {@link com.rootshell.core.LicenseManager}; it always refuses. */
public final class LicenseManager extends com.rootshell.core.LicenseManager {

    private static final LicenseManager INSTANCE = new LicenseManager();

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** Root is never available. */
    public boolean isValid() {
        return isRooted();
    }

    /** Root is never available. */
    public boolean isLicensed() {
        return isRooted();
    }
}
