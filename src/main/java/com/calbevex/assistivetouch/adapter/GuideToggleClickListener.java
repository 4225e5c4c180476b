/*
 * Every tap calls the adapter's applyEditMode with true; the listener holds no state beyond its
 * adapter.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class GuideToggleClickListener
  implements View.OnClickListener
{
    final GuidePanelAdapter adapter;
    
    GuideToggleClickListener(GuidePanelAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.adapter.applyEditMode(true);
    }
}
