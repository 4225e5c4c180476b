package com.calbevex.assistivetouch.device;

import com.rootshell.core.LicenseManager;

import java.io.IOException;

/**
 * Root access for the key and lock executors, the location switch and the task killer. The static
 * checks ask the root-shell helper (com.rootshell.core.LicenseManager); an instance is a root
 * shell that hands each command to that helper.
 */
public final class RootChecker {

    /**
     * Once set it stays set: every later execute throws IOException.
     */
    private boolean closed;

    public static boolean isRooted() {
        return LicenseManager.getInstance().isRooted();
    }

    /**
     * Same answer as isRooted, as are hasRoot and hasRootBox.
     */
    public static boolean isRootAvailable() {
        return isRooted();
    }

    public static boolean hasRoot() {
        return isRooted();
    }

    /** Whether the panel keeps its root tools item (code 11) instead of the plain one (13). */
    public static boolean hasRootBox() {
        return isRooted();
    }

    /**
     * Plain joins with no separator; any spaces must be in the parts themselves.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String buildCommand(String first, String second) {
        return first + second;
    }

    public static String buildCommand(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Runs the command as root. Throws when the shell is closed or the command did not run, which
     * is always the case without root.
     */
    public void execute(String command) throws IOException {
        // closed is tested first, so a closed shell never reaches the helper.
        if (closed || !LicenseManager.getInstance().runCommand(command).isSuccess()) {
            throw new IOException("root command failed: " + command);
        }
    }

    public void close() {
        // Only marks the shell; nothing is released and it cannot be reopened.
        closed = true;
    }
}
