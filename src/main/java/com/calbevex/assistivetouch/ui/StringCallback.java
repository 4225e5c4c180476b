/*
 * Callback interface that receives one string through onStringReceived.
 */
package com.calbevex.assistivetouch.ui;

public interface StringCallback {
    void onStringReceived(String s);
}
