/*
 * Lets the user choose one of three notification styles through radio buttons, and shows icons for
 * six notification item slots. Each radio button and the row around it share one click path: it
 * checks that button, unchecks the other two and stores type 1, 2 or 3 in the
 * NotificationController singleton. A change event is logged only when the stored type actually
 * changes. onCreate sizes the custom preview to the usable screen width at an 8:1 ratio and hides
 * the custom option on API level 10 and below. onResume reads the stored type again to set the
 * buttons and reloads every slot icon, so changes made elsewhere show up on return.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.analytics.agent.AnalyticsAgent;
import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.notification.NotificationController;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.assistivetouch.ui.ETRadioButton;
import com.calbevex.simpletools.common.BaseActivity;
import com.stats.agent.StatsAgent;
import com.calbevex.assistivetouch.R;

public class NotificationSettingActivity350 extends BaseActivity implements
		View.OnClickListener {

	private ETRadioButton radioNone;
	private ETRadioButton radioMainAc;
	private ETRadioButton radioCustom;
	private WindowManager windowManager;
	private LinearLayout notificationLayout;
	private LinearLayout customPreview;
	private View noneLayout;
	private View mainAcLayout;
	private View customLayout;

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.ll_fn_none:
		case R.id.cb_fn_none:
			// The check runs before the new type is stored, so comparing against 1 detects a real
			// change; tapping the current choice again logs nothing.
			if (NotificationController.getInstance(getApplicationContext())
					.getNotificationType() != 1) {
				StatsAgent.onEvent(getApplicationContext(),
						"change_advanced");
				AnalyticsAgent.onEvent(getApplicationContext(),
						"change_advanced");
			}
			// Unchecking the other two by hand keeps only one button checked at a time.
			radioMainAc.setChecked(false);
			radioCustom.setChecked(false);
			radioNone.setChecked(true);
			NotificationController.getInstance(getApplicationContext())
					.setNotificationType(1);
			break;

		case R.id.ll_fn_main_ac:
		case R.id.cb_fn_main_ac:
			if (NotificationController.getInstance(getApplicationContext())
					.getNotificationType() != 2) {
				StatsAgent.onEvent(getApplicationContext(),
						"change_advanced");
				AnalyticsAgent.onEvent(getApplicationContext(),
						"change_advanced");
			}
			radioNone.setChecked(false);
			radioCustom.setChecked(false);
			radioMainAc.setChecked(true);
			NotificationController.getInstance(getApplicationContext())
					.setNotificationType(2);
			break;

		case R.id.ll_fn_custom:
		case R.id.cb_fn_custom:
			if (NotificationController.getInstance(getApplicationContext())
					.getNotificationType() != 3) {
				StatsAgent.onEvent(getApplicationContext(),
						"change_advanced");
				AnalyticsAgent.onEvent(getApplicationContext(),
						"change_advanced");
			}
			radioNone.setChecked(false);
			radioMainAc.setChecked(false);
			radioCustom.setChecked(true);
			NotificationController.getInstance(getApplicationContext())
					.setNotificationType(3);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_setting_3_5);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Real pixel size of the default display, used below to size the preview.
		windowManager.getDefaultDisplay().getMetrics(displaymetrics);
		radioNone = (ETRadioButton) findViewById(R.id.cb_fn_none);
		radioMainAc = (ETRadioButton) findViewById(R.id.cb_fn_main_ac);
		radioCustom = (ETRadioButton) findViewById(R.id.cb_fn_custom);
		notificationLayout = (LinearLayout) findViewById(R.id.ll_notification);
		// The cast requires the notification container's parent to be a RelativeLayout. Its left
		// and right margins are subtracted from the width below.
		android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) notificationLayout
				.getLayoutParams();
		customPreview = (LinearLayout) findViewById(R.id.ll_custom_setting_preview);
		LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams) customPreview
				.getLayoutParams();		
		// Width in dp is the screen width minus both container margins and both preview margins,
		// divided by density, with 0.5 added before truncation to round it. Example: a 1080 px
		// screen with four 48 px margins at density 3 gives (1080 - 192) / 3 + 0.5 = 296.5,
		// truncated to 296 dp.
		int i = (int)((displaymetrics.widthPixels - layoutparams.leftMargin - layoutparams.rightMargin - previewParams.leftMargin - previewParams.rightMargin) / getResources().getDisplayMetrics().density + 0.5F);
		// Height is one eighth of the width with integer division, so 296 dp gives 37 dp.
		int j = i / 8;
		// Converted back to pixels because LayoutParams sizes are in pixels.
		previewParams.width = DisplayUtils.dpToPx(this, i);
		previewParams.height = DisplayUtils.dpToPx(this, j);
		customPreview.setLayoutParams(previewParams);
		radioNone.setOnClickListener(this);
		radioMainAc.setOnClickListener(this);
		radioCustom.setOnClickListener(this);
		noneLayout = findViewById(R.id.ll_fn_none);
		mainAcLayout = findViewById(R.id.ll_fn_main_ac);
		customLayout = findViewById(R.id.ll_fn_custom);
		noneLayout.setOnClickListener(this);
		mainAcLayout.setOnClickListener(this);
		customLayout.setOnClickListener(this);
		// On API level 10 and below the custom option row and its preview are both removed from
		// the layout.
		if (Build.VERSION.SDK_INT <= 10) {
			customLayout.setVisibility(View.GONE);
			customPreview.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {
		boolean flag;
		if (menuitem.getItemId() == 16908332) {
			finish();
			flag = true;
		} else {
			flag = super.onOptionsItemSelected(menuitem);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// All three buttons are cleared before the stored type is applied, so a type other than 1,
		// 2 or 3 leaves none checked.
		radioNone.setChecked(false);
		radioMainAc.setChecked(false);
		radioCustom.setChecked(false);
		int i = NotificationController.getInstance(getApplicationContext())
				.getNotificationType();
		if (i == 1) {
			radioNone.setChecked(true);
		} else if (i == 2) {
			radioMainAc.setChecked(true);
		} else if (i == 3) {
			radioCustom.setChecked(true);
		}
		// Six slots are found at run time by the resource names item_0 to item_5 and icon_0 to
		// icon_5. Each icon comes from the slot's saved config, or a round add icon if
		// loadItemConfig returns null for that slot.
		for (int j = 0; j < 6; j++) {
			View view = findViewById(getResources().getIdentifier("item_" + j,
					"id", getPackageName()));
			NotificationItem notificationitem = NotificationPanel
					.loadItemConfig(getApplicationContext(), j);
			ImageView imageview = (ImageView) view.findViewById(getResources()
					.getIdentifier((new StringBuilder("icon_")).append(j)
							.toString(), "id", getPackageName()));
			if (notificationitem != null) {
				imageview.setImageDrawable(notificationitem
						.getIcon(getApplicationContext()));
			} else {
				imageview.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_add_round));
			}
			// The slot index goes in the view's tag as an Integer, and every resume attaches a new
			// listener bound to this activity.
			view.setTag(Integer.valueOf(j));
			view.setOnClickListener(new NotificationItemClickListener(this));
		}
	}
}
