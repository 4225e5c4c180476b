/*
 * Orders ResolveInfo entries by the first character of each app's label, loading labels through
 * the service's package manager.
 */
package com.calbevex.easytouch;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

final class AppLabelComparator implements Comparator {
	final AppListLoader loader;
	PackageManager pm;
    
    AppLabelComparator(AppListLoader s) {
        loader = s;
        pm = s.service.getPackageManager();
    }

    /**
     * Returns the difference of the two first characters: for example, 'B' (66) minus 'A' (65)
     * gives 1. A label that fails to load or is empty throws inside the try and counts as char 0,
     * so it sorts first.
     */
    private int compareLabels(ResolveInfo firstApp, ResolveInfo secondApp) {
        char firstChar = 0;
        char secondChar = 0;
        try {
            firstChar = firstApp.loadLabel(pm).charAt(0);

        } catch (Exception ignore) {
            firstChar = 0;
        }
        try {
            secondChar = secondApp.loadLabel(pm).charAt(0);
        } catch (Exception ignore) {
            secondChar = 0;
        }

        int result = firstChar - secondChar;
        return result;
    }

    @Override
    public final int compare(Object object, Object object2) {
        return compareLabels((ResolveInfo) object, (ResolveInfo) object2);
    }
}
