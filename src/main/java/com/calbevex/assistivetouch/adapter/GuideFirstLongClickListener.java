/*
 * A long press calls enterEditMode with index 0 and returns true, which consumes the press so no
 * click fires afterwards.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class GuideFirstLongClickListener
  implements View.OnLongClickListener
{
    final GuidePanelAdapter adapter;
    
    GuideFirstLongClickListener(GuidePanelAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final boolean onLongClick(View view)
    {
        this.adapter.enterEditMode(0);
        return true;
    }
}
