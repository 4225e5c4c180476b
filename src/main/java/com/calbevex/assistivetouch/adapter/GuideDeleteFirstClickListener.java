/*
 * Does the same slot reset as the delete listener, but with the index fixed at 0. The clicked
 * view's grandparent is cast to LinearLayout and handed to resetPanelSlot, and any exception on
 * the way is caught and printed.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;
import android.widget.LinearLayout;

final class GuideDeleteFirstClickListener
  implements View.OnClickListener
{
    final GuidePanelAdapter adapter;
    final int index;
    
    GuideDeleteFirstClickListener(GuidePanelAdapter adapter)
    {
        this.adapter = adapter;
        this.index = 0;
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
