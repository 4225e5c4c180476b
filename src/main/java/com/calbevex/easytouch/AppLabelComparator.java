package com.calbevex.easytouch;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

/**
 * Orders apps by the first character of their label only; labels sharing a first char compare
 * equal.
 */
final class AppLabelComparator implements Comparator {
	final AppListLoader loader;
	PackageManager pm;
    
    AppLabelComparator(AppListLoader s) {
        loader = s;
        pm = s.service.getPackageManager();
    }

    /**
     * A label that cannot be loaded or is empty counts as char 0, so it sorts first.
     */
    private int compareLabels(ResolveInfo i1, ResolveInfo i2) {
        char c1 = 0;
        char c2 = 0;
        try {
            c1 = i1.loadLabel(pm).charAt(0);

        } catch (Exception ignore) {
            c1 = 0;
        }
        try {
            c2 = i2.loadLabel(pm).charAt(0);
        } catch (Exception ignore) {
            c2 = 0;
        }

        // The char difference cannot overflow, since both values lie in 0..65535.
        int result = c1 - c2;
        return result;
    }

    @Override
    public final int compare(Object object, Object object2) {
        return compareLabels((ResolveInfo) object, (ResolveInfo) object2);
    }
}
