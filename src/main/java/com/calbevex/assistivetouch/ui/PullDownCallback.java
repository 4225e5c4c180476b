package com.calbevex.assistivetouch.ui;

/**
 * 标记接口
 */
interface PullDownCallback {
}
