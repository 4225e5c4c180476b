package com.calbevex.assistivetouch.adapter;

import android.content.ContentUris;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Bound to a contact search adapter; a tap opens the tapped contact's quick-contact card and then
 * tells the adapter's handler (1002), which closes the dialog.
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
    public final void onClick(View view)
    {
        AppItemViewHolder holder = (AppItemViewHolder) view.getTag();
        ContactsContract.QuickContact.showQuickContact(adapter.context, view,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, holder.info.getId()),
                ContactsContract.QuickContact.MODE_LARGE, null);
        adapter.handler.sendEmptyMessage(1002);
    }
}
