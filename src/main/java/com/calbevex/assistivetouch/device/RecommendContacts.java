/*
 * Reads starred and frequently contacted people from the contacts provider and turns each row into
 * a MenuEntry that carries only the contact id and the display name.
 */
package com.calbevex.assistivetouch.device;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.calbevex.assistivetouch.bean.MenuEntry;

import java.util.ArrayList;

public final class RecommendContacts {
    public static ArrayList<MenuEntry> loadFrequentContacts(Context context) {
        ArrayList<MenuEntry> recommends = new ArrayList<>();

        String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
        ContentResolver cr = context.getContentResolver();
        // Sorted by TIMES_CONTACTED with no direction given, which SQL treats as ascending;
        // indices 0 and 1 below follow the projection order.
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_STREQUENT_URI, projection,
                null, null, ContactsContract.Contacts.TIMES_CONTACTED);

        while (cursor.moveToNext()) {
            MenuEntry item = new MenuEntry();
            int contactID = cursor.getInt(0);
            String contactDisplayName = cursor.getString(1);
            item.setId(contactID);
            item.setName(contactDisplayName);
            recommends.add(item);
        }
        cursor.close();
        return recommends;
    }
}
