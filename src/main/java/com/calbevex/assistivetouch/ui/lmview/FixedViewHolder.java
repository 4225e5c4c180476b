/*
 * Holder for the views FooterAdapter builds itself rather than taking from the wrapped adapter. It
 * only keeps a reference back to that adapter.
 */
package com.calbevex.assistivetouch.ui.lmview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class FixedViewHolder extends RecyclerView.ViewHolder {
    final FooterAdapter adapter;
    
    public FixedViewHolder(final FooterAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
    }
}
