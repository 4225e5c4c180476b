/*
 * A tap calls the adapter's exitEditMode with index 0, the counterpart of
 * GuideSecondClickListener's index 1.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class GuideFirstClickListener
  implements View.OnClickListener
{
    final GuidePanelAdapter adapter;
    
    GuideFirstClickListener(GuidePanelAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.adapter.exitEditMode(0);
    }
}
