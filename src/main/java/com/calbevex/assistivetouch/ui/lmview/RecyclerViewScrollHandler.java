/*
 * Holds its owning list. Each list constructor creates one and hands it to the grid layout
 * manager.
 */
package com.calbevex.assistivetouch.ui.lmview;

final class RecyclerViewScrollHandler implements RecyclerViewCallback {
    final AnimRFRecyclerView recyclerView;
    
    RecyclerViewScrollHandler(final AnimRFRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }
}
