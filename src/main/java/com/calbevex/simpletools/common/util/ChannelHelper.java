/*
 * Reads the app's channel name from its manifest meta-data. It returns "other" when that value is
 * blank or absent, and "gm" when there is no meta-data or the package lookup fails.
 */
package com.calbevex.simpletools.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ChannelHelper {

    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getApplicationInfo().packageName, PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                String channel = metaData.getString("UMENG_CHANNEL");
                return StringUtil.isBlank(channel) ? "other" : channel;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "gm";
    }

}
