package com.rootshell.core;

/**
 * Stand-in for the root-shell helper (a RootTools-like "licence" singleton). It always refuses:
 * the device is not rooted, access is not granted, no command runs and no process is started.
 * Nothing can make it answer yes. The other names of the helper extend this class.
 */
public class LicenseManager {

    /** What a command gave back. */
    public static final class Result {
        Result() {
        }

        /** Always false: no command runs. */
        public boolean isSuccess() {
            return false;
        }
    }

    private static final LicenseManager INSTANCE = new LicenseManager();

    protected LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** Root is never available. */
    public final boolean isRooted() {
        return false;
    }

    /** The root grant is never verified. */
    public final boolean isVerified() {
        return false;
    }

    /** Root access is never granted. */
    public final boolean checkAccess() {
        return false;
    }

    /** No screenshot is taken and no file is written. */
    public final boolean takeScreenshot(String path) {
        return false;
    }

    /** The command is not run. */
    public final Result runCommand(String command) {
        return new Result();
    }

    /** The command is not run. */
    public final Result execute(String command) {
        return runCommand(command);
    }
}
