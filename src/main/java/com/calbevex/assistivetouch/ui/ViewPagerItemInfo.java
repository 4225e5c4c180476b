/*
 * Plain mutable record of one page's item, index and layout values.
 */
package com.calbevex.assistivetouch.ui;

final class ViewPagerItemInfo {
    Object item;
    int position;
    boolean scrolling;
    float offset;
    float widthFactor;
}
