/*
 * Sorts pager children so non-decor views come first and decor views last, with each group in
 * ascending position order, compared by subtraction.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;

import java.util.Comparator;

final class ViewPagerChildComparator implements Comparator<View> {
    @Override
    public final int compare(View lhs, View rhs) {
        final ViewPager.LayoutParams lp1 = (ViewPager.LayoutParams) lhs.getLayoutParams();
        final ViewPager.LayoutParams lp2 = (ViewPager.LayoutParams) rhs.getLayoutParams();
        if (lp1.isDecor != lp2.isDecor) return lp1.isDecor ? 1 : -1;
        return lp1.position - lp2.position;
    }
}
