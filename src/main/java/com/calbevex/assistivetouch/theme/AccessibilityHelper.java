/*
 * Reads the secure setting that lists the enabled accessibility services and reports whether one
 * given component is among them. It keeps no state, so any code holding a Context can call it at
 * any time.
 */
package com.calbevex.assistivetouch.theme;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether an accessibility service is switched on; kept apart from ServiceSetupHelper, which needs the
 * floating button's service.
 */
public final class AccessibilityHelper {
    public static boolean isAccessibilityServiceEnabled(Context context,
                                                        String packageName, String serviceName) {
        TextUtils.SimpleStringSplitter sSplitter = new TextUtils.SimpleStringSplitter(
                ':');
        List components = new ArrayList();
        ContentResolver mContentResolver = context.getApplicationContext()
                .getContentResolver();
        // The setting holds colon-separated component names such as "a.b/a.b.S:c.d/c.d.T". A null
        // value, as when no service has been enabled, leaves the list empty and the answer is
        // false.
        String serviceStr = Settings.Secure.getString(mContentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (serviceStr != null) {
            sSplitter.setString(serviceStr);
            while (sSplitter.hasNext()) {
                components.add(sSplitter.next());

            }
        }
        // The match is exact on "package/service", so serviceName must be written in the same form
        // the setting stores.
        return components.contains(packageName + '/' + serviceName);
    }
}
