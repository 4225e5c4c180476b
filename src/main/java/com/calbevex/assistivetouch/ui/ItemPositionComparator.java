/*
 * Orders ViewPagerItemInfo by ascending position through subtraction; for example, positions 2 and
 * 5 compare as -3.
 */
package com.calbevex.assistivetouch.ui;

import java.util.Comparator;

/**
 * 按position排序ViewPagerItemInfo
 */
final class ItemPositionComparator implements Comparator<ViewPagerItemInfo> {
    @Override
    public final int compare(ViewPagerItemInfo lhs, ViewPagerItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
