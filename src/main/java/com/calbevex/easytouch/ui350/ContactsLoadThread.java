/*
 * A Thread that runs the given Runnable and keeps a ContactsListDialog reference.
 */
package com.calbevex.easytouch.ui350;

final class ContactsLoadThread extends Thread {
	final ContactsListDialog dialog;

	ContactsLoadThread(ContactsListDialog dialog, Runnable runnable) {
		super(runnable);
		this.dialog = dialog;
	}
}
