/*
 * Lays out the contact list as one row per string in letters, in that list's order, each row
 * finding its contacts in contactsByLetter under the same string. getView reuses the row view,
 * styles its letter button and gives the row's grid a new ContactSearchAdapter over that letter's
 * contacts, passing the handler on.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.MenuEntry;
import com.calbevex.assistivetouch.ui.FullShowGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The quick-contacts dialog's full list: one row per letter of the side index (row i is letter
 * i, as SideCharIndex scrolls), each a letter button and a grid of that letter's contacts; "*"
 * is the frequent contacts' row.
 */
public final class ContactListAdapter extends BaseAdapter
{
    private Context context;
    private HashMap<String, ArrayList<MenuEntry>> contactsByLetter;
    private ArrayList<String> letters;
    private Handler handler;

    public ContactListAdapter(Context context, HashMap<String, ArrayList<MenuEntry>> contactsByLetter,
            ArrayList<String> letters, Handler handler)
    {
        this.context = context;
        this.contactsByLetter = contactsByLetter;
        this.letters = letters;
        this.handler = handler;
    }

    @Override
    public final int getCount()
    {
        // Only strings in letters become rows; map entries under any other key are never shown.
        return letters.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // An item is the whole group of contacts under the row's letter, not one contact.
        return contactsByLetter.get(letters.get(position));
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Without a holder, a recycled row's button and grid are looked up again on every bind.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.all_apps_list_view_item_other, null);
        }
        String letter = letters.get(position);
        Button letterButton = (Button) convertView.findViewById(R.id.iv_all_apps_first_letter);
        // The "*" row shows the recent-contacts background with no text; every other row shows its
        // letter on the plain letter background.
        if ("*".equals(letter))
        {
            letterButton.setBackgroundResource(R.drawable.recent_background_big);
            letterButton.setText("");
        }
        else
        {
            letterButton.setBackgroundResource(R.drawable.first_letter_background);
            letterButton.setText(letter);
        }
        ((FullShowGridView) convertView.findViewById(R.id.gv))
                .setAdapter(new ContactSearchAdapter(context, contactsByLetter.get(letter), handler));
        return convertView;
    }
}
