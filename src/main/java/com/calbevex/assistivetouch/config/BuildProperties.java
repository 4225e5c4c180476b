package com.calbevex.assistivetouch.config;

import java.lang.reflect.Method;

/**
 * Reads the system build properties (ro.miui.ui.version.name, ro.build.version.emui, ...) through
 * android.os.SystemProperties, which the SDK hides, so it is reached by reflection.
 */
public final class BuildProperties {

    private static BuildProperties instance;

    private Method getter;

    private BuildProperties() {
        try {
            // Looked up once; if this fails getter stays null and every get returns null.
            getter = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized BuildProperties getInstance() {
        if (instance == null) {
            instance = new BuildProperties();
        }
        return instance;
    }

    /**
     * Returns the property's value, or null when it is unset or empty.
     */
    public String get(String key) {
        String value = null;
        try {
            if (getter != null) {
                // SystemProperties.get is static, so the receiver is null.
                value = (String) getter.invoke(null, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reflection failure, unset and empty all give null, which RomUtils reads as "not this
        // ROM".
        return value == null || value.length() == 0 ? null : value;
    }
}
