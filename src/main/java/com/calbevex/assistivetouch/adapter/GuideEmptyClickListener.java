/*
 * The click handler has an empty body, so attaching this listener makes a view clickable while a
 * tap does nothing.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class GuideEmptyClickListener
  implements View.OnClickListener
{
    final GuidePanelAdapter adapter;
    
    GuideEmptyClickListener(GuidePanelAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View view) {}
}
