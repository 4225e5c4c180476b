package com.calbevex.simpletools.common.util;

/**
 * Used for defining and loading constants.
 */
public final class AppConstants {

    /**
     * Mutable on purpose so other code can replace the name at runtime.
     */
    public static String appName = "simpletools";

    /**
     * Calling this forces the static initializer to run early.
     */
    public static void prepare() {
        //ensures this class is loaded, but it does nothing.
    }

}
