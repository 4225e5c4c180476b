package com.calbevex.assistivetouch.helper;

import android.content.Context;

/**
 * Looks up this app's resources by type and name, such as ("style", "MyDialog"); 0 when there is
 * none.
 */
public final class ResourceHelper {

    public static int getIdentifier(Context context, String type, String name) {
        // Resources.getIdentifier takes name before type; this method takes type first. Only this
        // app's package is searched.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Same as getIdentifier, as is getResourceId.
     */
    public static int getResId(Context context, String type, String name) {
        return getIdentifier(context, type, name);
    }

    public static int getResourceId(Context context, String type, String name) {
        return getIdentifier(context, type, name);
    }
}
