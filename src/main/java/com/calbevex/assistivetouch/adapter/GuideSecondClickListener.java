/*
 * A tap calls the adapter's exitEditMode with index 1, matching GuideFirstClickListener's call
 * with 0.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class GuideSecondClickListener
  implements View.OnClickListener
{
    final GuidePanelAdapter adapter;
    
    GuideSecondClickListener(GuidePanelAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.adapter.exitEditMode(1);
    }
}
