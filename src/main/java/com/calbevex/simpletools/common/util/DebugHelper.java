/*
 * Reports the manifest meta-data flag "DEBUG" for this app; it is false when the key is missing,
 * the app has no meta-data, or the package lookup throws.
 */
package com.calbevex.simpletools.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Used for debug flag reader.
 */
public final class DebugHelper {

    public static boolean isDebugEnabled(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getApplicationInfo().packageName, PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                return metaData.getBoolean("DEBUG");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

}
