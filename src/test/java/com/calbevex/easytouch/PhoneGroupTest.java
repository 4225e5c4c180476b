/*
 * Checks the phone page of the floating panel and the quick-contacts dialog under Robolectric. The
 * first test opens the service's panel, switches to the telephone page, and checks the intent each
 * of the four buttons starts. The second serves a fixed contact list from a local provider and
 * reads the dialog's rows back. It then searches, opens one contact, and checks the quick-contact
 * intent and that the dialog closed.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.ui350.ContactsListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The phone group: the panel's contacts, dialer, SMS and call-log buttons, and the quick-contacts dialog. */
@RunWith(RobolectricTestRunner.class)
public class PhoneGroupTest {

    @Test
    public void phoneButtonsOpenTheirApps() throws Exception {
        EasyTouchService service = AppsPanelTests.startService();
        service.showPanel(R.id.lay_main_custom);
        // Gives the panel's opening a second of looper time before the page switch, and the switch
        // a second before the taps.
        ServiceTests.idle(1000);
        service.switchPanel(R.id.lay_main_custom, R.id.lay_telephone, false);
        ServiceTests.idle(1000);

        // Each tap pops exactly one started intent, so the four checks must stay one tap each and
        // in step; a button that started nothing would leave a null here.
        assertEquals("vnd.android.cursor.dir/contact", tap(service, R.id.btn_telephone_contacts).getType());
        assertEquals(Intent.ACTION_DIAL, tap(service, R.id.btn_telephone_dial).getAction());
        assertEquals("smsto:", tap(service, R.id.btn_telephone_sms).getDataString());
        assertEquals("vnd.android.cursor.dir/calls", tap(service, R.id.btn_telephone_calls).getType());
    }

    @Test
    public void quickContactsListsContactsByLetterAndOpensOne() throws Exception {
        // Registers the provider under the contacts authority, so every query the dialog makes on
        // ContactsContract URIs lands in the Contacts class below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContactsListDialog dialog = new ContactsListDialog(AppsPanelTests.app());
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.lv_all_contacts);
        // the contacts are read on a thread of the dialog's own
        AppsPanelTests.await(() -> list.getAdapter() != null);
        // frequent contacts first ("*"), then one row per initial
        List<String> rows = new ArrayList<String>();
        // Each list row is a GridView of contacts; the row is described by its first cell's title
        // and its cell count, for example "Bob Stone/2".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            GridView grid = (GridView) list.getAdapter().getView(i, null, list).findViewById(R.id.gv);
            rows.add(((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.all_apps_tv_contacts_title)).getText()
                    + "/" + grid.getAdapter().getCount());
        }
        // Traced: the strequent query gives the "*" row with Bob (id 2); the filtered query drops
        // Dora (no number); A holds Anna; B holds Bob then Bea in provider order, so Bob is the
        // title; C holds Carl. No D row appears.
        assertEquals("[Bob Stone/1, Anna Bell/1, Bob Stone/2, Carl Dunn/1]", rows.toString());

        EditText search = (EditText) dialog.findViewById(R.id.ed_all_contacts_search_words);
        search.setText("bob");
        // The delete icon must empty the search field, which the next line checks.
        dialog.findViewById(R.id.iv_all_contacts_search_del_icon).performClick();
        assertEquals("", search.getText().toString());
        // "dunn" matches only Carl Dunn, by surname, so exactly one result row is expected.
        search.setText("dunn");
        ListView found = (ListView) dialog.findViewById(R.id.lv_all_contacts_search_result);
        assertEquals(1, found.getAdapter().getCount());
        // Clicking the result should start the quick-contact card for id 3, Carl's _id in the
        // provider, and close the dialog.
        found.getAdapter().getView(0, null, found).performClick();
        ServiceTests.idle(100);
        Intent card = shadowOf((Application) AppsPanelTests.app()).getNextStartedActivity();
        assertEquals(ContactsContract.QuickContact.ACTION_QUICK_CONTACT, card.getAction());
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 3), card.getData());
        assertFalse(dialog.isShowing());
    }

    /** Taps a button of the phone page (the service acts on a tap after a short delay) and gives what it started. */
    private static Intent tap(EasyTouchService service, int button) {
        // Buttons are looked up in mainPanelView, so the telephone page must already be the shown
        // page.
        service.mainPanelView.findViewById(button).performClick();
        ServiceTests.idle(300);
        // Returns null when the tap started nothing within the 300 ms.
        return shadowOf(service.getApplication()).getNextStartedActivity();
    }

    /** The phone's contacts: four with a number and one without; Bob is also called often. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only _id and display_name columns exist, so whatever the dialog reads must come from
            // these two.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "display_name"});
            // The strequent URI answers with Bob alone, which gives the frequent row exactly one
            // cell.
            if (uri.equals(ContactsContract.Contacts.CONTENT_STREQUENT_URI)) {
                cursor.addRow(new Object[] {2, "Bob Stone"});
            } else if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                Object[][] contacts = {{1, "Anna Bell", "1"}, {2, "Bob Stone", "1"}, {5, "Dora Vale", "0"}, {4, "Bea Lund", "1"},
                        {3, "Carl Dunn", "1"}};
                for (Object[] contact : contacts) {
                    // the dialog asks for "has_phone_number = ?"
                    if (!"has_phone_number = ? ".equals(selection) || contact[2].equals(args[0])) {
                        cursor.addRow(new Object[] {contact[0], contact[1]});
                    }
                }
            } else {
                // Any URI other than the two above gives a null cursor rather than an empty one.
                return null; // no photos
            }
            return cursor;
        }

        /**
         * The provider is only read; the write methods change nothing and report nothing done.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
