package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

import com.calbevex.assistivetouch.adapter.ContactListAdapter;

/**
 * The quick-contacts dialog's main-thread side: -1 once the loader thread has grouped the
 * contacts (fills the list and its side index), 1002 once a contact was opened (closes the dialog).
 */
final class ContactsListHandler extends Handler {
	final ContactsListDialog dialog;

	ContactsListHandler(ContactsListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Sent from the loader thread once grouping is done. The adapter gets this handler so that
		// it can post back to it.
		case -1:
			dialog.allContactsList.setAdapter(new ContactListAdapter(dialog.context,
					dialog.contactsByLetter, dialog.letterList, this));
			dialog.allContactsList.setOnScrollListener(dialog);
			// The side index reads the same letterList the adapter was built from.
			dialog.sideIndex.setup(dialog.allContactsList, dialog.letterList);
			break;
		case 1002:
			dialog.dismiss();
			break;
		}
	}
}
