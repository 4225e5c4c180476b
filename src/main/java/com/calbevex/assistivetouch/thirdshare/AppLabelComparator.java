package com.calbevex.assistivetouch.thirdshare;

import java.text.Collator;
import java.util.Comparator;

/**
 * Sorts ShopAppInfo items by label with the default locale's Collator. Both labels must be
 * non-null, and any other element type throws ClassCastException.
 */
public final class AppLabelComparator
    implements Comparator
{

    private final Collator collator = Collator.getInstance();

    public AppLabelComparator()
    {
        collator.setStrength(0);
    }

    public final int compare(Object obj, Object obj1)
    {
        ShopAppInfo shopappinfo = (ShopAppInfo)obj;
        ShopAppInfo shopappinfo1 = (ShopAppInfo)obj1;
        String s = shopappinfo.getLabel();
        String s1 = shopappinfo1.getLabel();
        return collator.compare(s.toString(), s1.toString());
    }
}
