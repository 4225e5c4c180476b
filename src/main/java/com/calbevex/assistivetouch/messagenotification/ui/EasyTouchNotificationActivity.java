/*
 * Shows the shared EasyTouchService.messages list in a dialog window placed as a system window.
 * onCreate builds the views, binds an adapter to that same list and sizes it by the message count.
 * onStart either hides the floating button or dismisses at once when there is nothing to show, and
 * then registers for capture and cancel broadcasts. onStop shows the button again and unregisters.
 * Clear empties the list and broadcasts a remove-all command, and tapping an item fires its
 * PendingIntent.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.adapter.NotificationAdapter;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.ui.ListenHomeDialog;
import com.calbevex.assistivetouch.ui.SlideListView;
import com.calbevex.easytouch.EasyTouchService;

public class EasyTouchNotificationActivity extends ListenHomeDialog  implements View.OnClickListener, AdapterView.OnItemClickListener{
	private View rootView; 
	private SlideListView listView;
	private View clearButton;
	private View backButton;
	private View topLine;
	private View bottomLine;
	NotificationAdapter adapter;
	private int minHeight;
	private int maxHeight;
	Handler handler = new Handler();
	private Context context; 
	
	private BroadcastReceiver receiver = new NotificationActionReceiver(this);
	
	/**
	 * Private, so show3 is the only way to open it; the stored context is used for every broadcast
	 * and receiver registration.
	 */
	private EasyTouchNotificationActivity(Context context) {
		super(context, R.style.NoticeDialog);
		this.context = context;

	}
	
	public static void show3(Context context) {
		new EasyTouchNotificationActivity(context).show();

	}

	@Override
	public void onBackPressed() {
		dismiss();
	}
	
	/**
	 * Picks the height from the message count: a null list or up to 3 messages gets minHeight,
	 * exactly 4 gets WRAP_CONTENT, and 5 or more gets maxHeight. With 5 messages the list is at
	 * maxHeight and the dividers are hidden, while with 6 the dividers show.
	 */
	public final void fitListHeight() {
		// 如果list数大于3 不使用minheight
		if (EasyTouchService.messages == null || EasyTouchService.messages.size() <= 3) {
			android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) listView.getLayoutParams();
			params.height = minHeight;
			listView.setLayoutParams(params);
			listView.invalidate();
		} else if(EasyTouchService.messages.size() >= 5) {
			android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) listView.getLayoutParams();
			params.height = maxHeight;
			listView.setLayoutParams(params);
			listView.invalidate();
		} else {
			android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) listView.getLayoutParams();
			params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			listView.setLayoutParams(params);
			listView.invalidate();
		}
		// A null list fails this test, so the dividers stay visible in that case.
		if (EasyTouchService.messages != null && EasyTouchService.messages.size() <= 5) {
			bottomLine.setVisibility(View.GONE);
			topLine.setVisibility(View.GONE);
		} else {
			bottomLine.setVisibility(View.VISIBLE);
			topLine.setVisibility(View.VISIBLE);
		}
	}



	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Only a tap on the root view itself dismisses here; taps on child views go to their own
		// listeners.
		if (id == rootView.getId()) {
			dismiss();
		} else if (id == R.id.btn_clear) {
			// The shown list is cleared first, and then the broadcast tells the listener service,
			// which registers this same action, to drop the rest.
			EasyTouchService.messages.clear();
			adapter.notifyDataSetChanged();
			Intent intent = new Intent("com.calbevex.assistivetouch.command_removeall_notification");
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
			dismiss();
		} else if (id == R.id.btn_back) {
			dismiss();
		} 
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceSettings.getInstance();
		Context context = this.context;
		// The window type depends on the hide-when-screen-off setting: TYPE_SYSTEM_ERROR when it
		// is on, TYPE_SYSTEM_ALERT when it is off.
		if (DeviceSettings.isHideWhenScreenOff()) {
			getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
		} else {
			getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		// A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		rootView = View.inflate(this.context, R.layout.notification_listview, null);
		setContentView(rootView);
	    WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = DisplayUtils.dpToPx(getContext(), 305);
		getWindow().setAttributes(lp);
		setCanceledOnTouchOutside(true);
		// Both heights are converted from dp, 268 and 412, to pixels for the current screen.
		minHeight = DisplayUtils.dpToPx(context, 268);
		maxHeight = DisplayUtils.dpToPx(context, 412);
		listView = (SlideListView) findViewById(R.id.notification_listview);
		clearButton = findViewById(R.id.btn_clear);
		backButton = findViewById(R.id.btn_back);
		topLine = findViewById(R.id.topline);
		bottomLine = findViewById(R.id.bottomline);
		// Must run after the views are looked up, since it sets their layout params and
		// visibility.
		fitListHeight();
		// The adapter holds the same list object, so later removals followed by
		// notifyDataSetChanged keep the view in step.
		adapter = new NotificationAdapter(this.context, EasyTouchService.messages);
		listView.setAdapter(adapter);
		rootView.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setSlideListener(new NotificationRemoveListener(this));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NotificationAdapter adapter = (NotificationAdapter) parent.getAdapter();
		EasyTouchMessage item = (EasyTouchMessage) adapter.getItem(position);
		// Items without a PendingIntent ignore taps.
		if (item != null && item.intent != null) {
			try {
				item.intent.send();
				// The item is removed only after send succeeds; on CanceledException it stays
				// listed and the dialog stays open.
				EasyTouchService.messages.remove(item);
				adapter.notifyDataSetChanged();
				fitListHeight();
				dismiss();
			} catch (PendingIntent.CanceledException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	protected void onStart() {
		super.onStart();

		// With no messages the dialog dismisses itself, but the receiver below is still
		// registered.
		if (EasyTouchService.messages != null && EasyTouchService.messages.size() > 0) {
			Intent intent = new Intent();
			intent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
			context.sendBroadcast(intent);
		} else {
			dismiss();
		}
		
		// The cancel action is the one the listener service sends when a notification is removed.
		IntentFilter filter = new IntentFilter("com.calbevex.assistivetouch.action_capture_notification");
		filter.addAction("com.calbevex.assistivetouch.action_cancel_notification");

		if (android.os.Build.VERSION.SDK_INT >= 33) {
			// Registered on the stored context rather than the dialog, which is why onStop
			// unregisters through that same context.
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter, "com.calbevex.assistivetouch.permission.COMMAND", null);
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		Intent intent = new Intent(); 
		intent.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
		// The force_show extra of 1 goes with the request to show the floating button again once
		// the list closes.
		intent.putExtra("force_show", 1);
		context.sendBroadcast(intent);
		// Pairs with the registration in onStart, so each start and stop registers and unregisters
		// once.
		context.unregisterReceiver(receiver);
	}
	
}
