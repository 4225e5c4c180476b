/*
 * On a tap, treats the clicked view's grandparent as the panel slot and passes it, with the index
 * fixed at construction, to the adapter's resetPanelSlot. A missing parent, or a grandparent that
 * is not a LinearLayout, throws and is only printed; a null grandparent is skipped.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;
import android.widget.LinearLayout;

final class GuideDeleteClickListener
  implements View.OnClickListener
{
    final GuidePanelAdapter adapter;
    final int index;
    
    GuideDeleteClickListener(GuidePanelAdapter adapter, int index)
    {
        this.adapter = adapter;
        this.index = index;
    }
    
    @Override
    public final void onClick(View view)
    {
        try
        {
            LinearLayout slot = (LinearLayout)view.getParent().getParent();
            if (slot != null) {
                this.adapter.resetPanelSlot(slot, this.index);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
