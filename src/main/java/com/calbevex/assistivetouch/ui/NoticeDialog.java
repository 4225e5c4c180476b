/*
 * A plain Dialog that dismisses itself on any click it is registered for; onCreate adds nothing
 * beyond Dialog's own.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class NoticeDialog extends Dialog implements View.OnClickListener {
	
	protected NoticeDialog(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
