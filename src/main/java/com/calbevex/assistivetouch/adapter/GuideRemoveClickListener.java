/*
 * Resets the panel slot that holds the clicked view, found as its grandparent LinearLayout, by
 * calling resetPanelSlot with the index given at construction. Failures such as a missing parent
 * are caught and printed.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;
import android.widget.LinearLayout;

final class GuideRemoveClickListener
  implements View.OnClickListener
{
    final GuidePanelAdapter adapter;
    final int index;
    
    GuideRemoveClickListener(GuidePanelAdapter adapter, int index)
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
