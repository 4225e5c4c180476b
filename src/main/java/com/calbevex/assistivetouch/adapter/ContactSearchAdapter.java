/*
 * Binds a list of contacts to grid cells showing a round photo and the name. getView reuses a
 * cell's AppItemViewHolder from its tag, sets it to the contact at that position and loads the
 * photo from the contacts provider by the contact's id, falling back to the contacts icon. The
 * listeners are built from this adapter alone and attached once, when a cell is inflated.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.MenuEntry;
import com.calbevex.assistivetouch.ui.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Contacts of the quick-contacts dialog (a letter's group or the search results): the contact's
 * round picture, or the contacts icon when it has none, and its name. A tap opens the contact
 * (ItemClickListener); a long press is consumed (ItemLongClickListener).
 */
public final class ContactSearchAdapter
  extends BaseAdapter
{
    Context context;
    Handler handler;
    private ArrayList<MenuEntry> contacts;

    public ContactSearchAdapter(Context context, ArrayList<MenuEntry> contacts, Handler handler)
    {
        this.context = context;
        this.contacts = contacts;
        this.handler = handler;
    }

    @Override
    public final int getCount()
    {
        return contacts.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return contacts.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The contact's own id, which getView also uses to build the contact's URI.
        return contacts.get(position).getId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AppItemViewHolder holder;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.apps_contact_item, null);
            holder = new AppItemViewHolder(this);
            holder.image = (RoundedImageView) convertView.findViewById(R.id.all_apps_iv_contacts_icon);
            holder.name = (TextView) convertView.findViewById(R.id.all_apps_tv_contacts_title);
            convertView.setTag(holder);
            // Attached only here, so a recycled cell keeps its listeners; they take the adapter,
            // not the holder.
            convertView.setOnClickListener(new ItemClickListener(this));
            convertView.setOnLongClickListener(new ItemLongClickListener(this));
        }
        else
        {
            holder = (AppItemViewHolder) convertView.getTag();
        }
        // Set on each bind, because a recycled holder still refers to the contact it showed last.
        holder.info = contacts.get(position);
        holder.name.setText(holder.info.getName());
        InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, holder.info.getId()));
        if (photo != null)
        {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(photo));
            try
            {
                // Closed once the bitmap is decoded; a failed close is only printed, with the
                // image already set.
                photo.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Needed on a recycled cell, which would otherwise keep the previous contact's photo.
            holder.image.setImageResource(R.drawable.ic_contacts);
        }
        return convertView;
    }
}
