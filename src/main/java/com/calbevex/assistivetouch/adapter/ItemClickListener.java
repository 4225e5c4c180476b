package com.calbevex.assistivetouch.adapter;

import android.view.View;

/**
 * Bound to a contact search adapter; clicks are ignored.
 */
final class ItemClickListener
  implements View.OnClickListener
{
    final ContactSearchAdapter adapter;
    
    ItemClickListener(ContactSearchAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View view) {}
}
