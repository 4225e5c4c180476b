/*
 * A long press calls enterEditMode with index 1 and returns true, so the press is consumed and no
 * click follows it.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class GuideSecondLongClickListener
  implements View.OnLongClickListener
{
    final GuidePanelAdapter adapter;
    
    GuideSecondLongClickListener(GuidePanelAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final boolean onLongClick(View view)
    {
        this.adapter.enterEditMode(1);
        return true;
    }
}
