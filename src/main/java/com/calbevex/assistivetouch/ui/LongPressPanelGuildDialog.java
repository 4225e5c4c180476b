/*
 * Full-screen guide dialog laid out around a touch point. onCreate inflates the layout, picks a
 * system overlay window type from DeviceSettings and places middleView at (touchX, touchY).
 * updateLayout moves the top, bottom and middle views when the orientation changes. show registers
 * homeReceiver for ACTION_CLOSE_SYSTEM_DIALOGS. The constructor installs its own dismiss listener,
 * while setOnDismissListener only stores the caller's listener. updateLayout reads views found in
 * onCreate, so it must run after the dialog has been created.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.device.DeviceSettings;

public class LongPressPanelGuildDialog extends Dialog {

	int orientation;
	int touchX;
	int touchY;
	View topView;
	View bottomView;
	int dialogSize;
	private View okButton;
	Handler handler;
	private View middleView;

	public LongPressPanelGuildDialog(Handler handler, Context context, int x, int y) {
		super(context, R.style.NoDimDialog);
		touchX = x;
		touchY = y;
		this.handler = handler;
		dialogSize = context.getResources().getDimensionPixelSize(R.dimen.size_dialog);
		// Installed through super because the override below only records the listener in
		// dismissListener.
		super.setOnDismissListener(new GuildDismissListener(this));
	}

	/**
	 * Only stores the point. Nothing moves until onCreate runs or updateLayout sees a new
	 * orientation.
	 */
	public final void setPosition(int x, int y) {
		touchX = x;
		touchY = y;
	}

	final public void updateLayout(Configuration newConfig) {
		if (newConfig == null) {
			return;
		}

		// When the orientation is unchanged there is nothing to move, so repeated calls are
		// harmless.
		if (newConfig.orientation == orientation) {
			return;
		}

		orientation = newConfig.orientation;
		RelativeLayout.LayoutParams topViewLp = (RelativeLayout.LayoutParams) topView.getLayoutParams();
		// topView is 7 dp wider than the dialog and starts 3.5 dp left of touchX, so it overhangs
		// by 3.5 dp on each side.
		topViewLp.width = dialogSize + DisplayUtils.dpToPx(getContext(), 7f);
		topViewLp.leftMargin = touchX - DisplayUtils.dpToPx(getContext(), 3.5f);
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// The portrait offset uses topView's measured height, so it is only correct after a
			// layout pass has run.
			topViewLp.topMargin = touchY - topView.getHeight() + DisplayUtils.dpToPx(getContext(), 34f);
		} else {
			topViewLp.topMargin = touchY - DisplayUtils.dpToPx(getContext(), 14f);
		}
		topView.setLayoutParams(topViewLp);
		topView.invalidate();

		RelativeLayout.LayoutParams bottomViewLp = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
		bottomViewLp.leftMargin = touchX;
		bottomView.setLayoutParams(bottomViewLp);
		bottomView.invalidate();

		RelativeLayout.LayoutParams middleViewLp = (RelativeLayout.LayoutParams) middleView.getLayoutParams();
		middleViewLp.leftMargin = touchX;
		middleViewLp.topMargin = touchY;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceSettings.getInstance();
		getContext();
		if (DeviceSettings.isHideWhenScreenOff()) {
			// Both are system overlay window types that need the overlay permission;
			// DeviceSettings.isHideWhenScreenOff() decides which one is used.
			this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
		} else {
			this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		orientation = this.getContext().getResources().getConfiguration().orientation;
		// Must come before findViewById, which finds nothing until the content view is set.
		this.setContentView(R.layout.layout_longclickpanel_guild);

		WindowManager.LayoutParams llParams = getWindow().getAttributes();
		llParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		llParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(llParams);
		getWindow().setWindowAnimations(R.style.maindialogWindowAnim);

		topView = (View) findViewById(R.id.top);
		bottomView = (View) findViewById(R.id.bottom);
		okButton = (View) findViewById(R.id.btn_ok);
		middleView = (View) findViewById(R.id.middleView);
		// INVISIBLE rather than GONE keeps these views measured and laid out, so they have real
		// sizes while hidden.
		topView.setVisibility(View.INVISIBLE);
		bottomView.setVisibility(View.INVISIBLE);

		((View) findViewById(R.id.circleView)).setOnLongClickListener(new PanelLongClickListener(this));

		topView.getViewTreeObserver().addOnGlobalLayoutListener(new GuildLayoutListener(this));

		RelativeLayout.LayoutParams middleViewLp = (RelativeLayout.LayoutParams) middleView.getLayoutParams();
		middleViewLp.leftMargin = touchX;
		middleViewLp.topMargin = touchY;

		okButton.setOnClickListener(new GuildOkClickListener(this));
		this.setOnCancelListener(new GuildCancelListener(this));
	}

	DialogInterface.OnDismissListener dismissListener;

	BroadcastReceiver homeReceiver = new GuildHomeReceiver(this);

	@Override
	public void setOnDismissListener(OnDismissListener listener) {
		this.dismissListener = listener;
	}

	@Override
	public void show() {
		try {
			IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			// Registered on every show. If registration fails, the exception is printed and the
			// dialog still appears.
			getContext().registerReceiver(homeReceiver, homeFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.show();
	}
}
