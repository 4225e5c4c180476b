/*
 * Orders ShopAppInfo entries by label, using the collator for the default locale so that labels
 * sort in local alphabetical order.
 */
package com.calbevex.assistivetouch.thirdshare;

import java.text.Collator;
import java.util.Comparator;

public final class AppLabelComparator
    implements Comparator
{

    private final Collator collator = Collator.getInstance();

    public AppLabelComparator()
    {
        // Strength 0 is Collator.PRIMARY, so labels that differ only in accents or letter case
        // compare as equal.
        collator.setStrength(0);
    }

    public final int compare(Object obj, Object otherObj)
    {
        ShopAppInfo shopappinfo = (ShopAppInfo)obj;
        ShopAppInfo otherAppInfo = (ShopAppInfo)otherObj;
        String s = shopappinfo.getLabel();
        String otherLabel = otherAppInfo.getLabel();
        // Both labels must be non-null; a null label makes toString() throw a
        // NullPointerException.
        return collator.compare(s.toString(), otherLabel.toString());
    }
}
