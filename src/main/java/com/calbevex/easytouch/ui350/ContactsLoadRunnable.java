/*
 * Calls ContactsListDialog.loadContacts for its dialog on whichever thread runs it.
 */
package com.calbevex.easytouch.ui350;

final class ContactsLoadRunnable implements Runnable {
	final ContactsListDialog dialog;

	ContactsLoadRunnable(ContactsListDialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		ContactsListDialog.loadContacts(dialog);
	}
}
