package com.calbevex.assistivetouch.ui;

/**
 * 标记接口
 */
public interface ViewPagerMarker {
}
