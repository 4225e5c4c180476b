/*
 * Shows a short success message as a system overlay dialog. The constructor keeps the HTML message
 * text and loads a fade-in animation. onCreate picks the window type, inflates the layout, fills
 * in the message and registers a layout listener. show fades the root in and schedules a runnable
 * for 2000 ms later.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.DisplayUtils;

public class CleanSuccessDialog extends ListenHomeDialog implements
		View.OnClickListener {
	View rootView;
	private Handler handler = new Handler();
	int padding = 20;
	Context context;
	private Animation fadeIn;
	private String message;
	private TextView messageView;

	public CleanSuccessDialog(Context context, String message) {
		super(context, R.style.NoDimDialog);
		this.context = context;
		this.message = message;
		fadeIn = AnimationUtils.loadAnimation(getContext(),
				R.anim.clean_success_fade_in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		DeviceSettings.getInstance();
		getContext();
		// The window type follows the hide-when-screen-off setting: TYPE_SYSTEM_ERROR when it is
		// on, TYPE_SYSTEM_ALERT otherwise.
		window
				.setType(DeviceSettings.isHideWhenScreenOff()
						? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
						: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		setContentView(R.layout.layout_cleansuccess);
		setCanceledOnTouchOutside(true);
		try {
			rootView = this.findViewById(R.id.rootview);
			messageView = (TextView) this.findViewById(R.id.message);
			messageView.setText(Html.fromHtml(this.message));
		} catch (Exception e) {
			e.printStackTrace();
		}

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = DisplayUtils.dpToPx(getContext(), 286);
		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		final int pad = context.getResources().getDimensionPixelSize(
				R.dimen.size_project_width);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new CleanSuccessLayoutListener(this, pad));
	}

	@Override
	public void show() {
		// super.show() must come first, because Dialog runs onCreate on the first show, and
		// onCreate is where rootView is assigned.
		super.show();
		rootView.startAnimation(this.fadeIn);
		this.handler.postDelayed(new CleanSuccessDismissRunnable(this), 2000);
	}

	@Override
	public void onClick(View v) {
	}
}
