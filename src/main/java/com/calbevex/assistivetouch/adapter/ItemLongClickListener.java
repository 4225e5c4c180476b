/*
 * Consumes every long press on a contact row without acting, so the press never falls through to a
 * click.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class ItemLongClickListener
  implements View.OnLongClickListener
{
    final ContactSearchAdapter adapter;
    
    ItemLongClickListener(ContactSearchAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public final boolean onLongClick(View view)
    {
        return true;
    }
}
