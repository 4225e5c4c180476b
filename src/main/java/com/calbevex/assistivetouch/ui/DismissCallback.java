/*
 * Callback told the list position of an item once it is dismissed.
 */
package com.calbevex.assistivetouch.ui;

public interface DismissCallback {
    void onItemDismissed(int position);
}
