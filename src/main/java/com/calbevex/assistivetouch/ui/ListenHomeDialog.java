/*
 * Dialog that registers homeReceiver for ACTION_CLOSE_SYSTEM_DIALOGS each time it is shown. Every
 * constructor installs a ListenHomeDismissListener through super, and that listener stays in
 * place.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

public class ListenHomeDialog extends Dialog {

	BroadcastReceiver homeReceiver = new HomeKeyReceiver(this);
	DialogInterface.OnDismissListener dismissListener;

	public ListenHomeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		installDismissListener();
	}

	public ListenHomeDialog(Context context, int theme) {
		super(context, theme);
		installDismissListener();
	}

	public ListenHomeDialog(Context context) {
		super(context);
		installDismissListener();
	}
	
	private void installDismissListener() {
		super.setOnDismissListener(new ListenHomeDismissListener(this));
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	@Override
	public void setOnDismissListener(OnDismissListener listener) {
		this.dismissListener = listener;
	}
	
	@Override
	public void show() {
		// If registration fails, the exception is printed and the dialog is still shown.
		try {
			IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			getContext().registerReceiver(homeReceiver,homeFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.show();
	}
}
