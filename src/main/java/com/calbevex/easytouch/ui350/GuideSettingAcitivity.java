/*
 * Shows the settings screen, whose rows open the notification guide dialog or the general,
 * advanced or gesture settings screens. Back and the bottom bar return to ClientMainActivity and
 * finish. When "from_where" is 1, the screen is a guide step. After layout, GuideOverlay
 * highlights the panel row, and a close receiver is registered between onStart and onStop. On
 * destroy, the screen broadcasts completion, hides the overlay and clears
 * BootGuideView.isDismissing.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.analytics.tracker.AnalyticsTracker;
import com.calbevex.assistivetouch.floatui.GuideOverlay;
import com.calbevex.assistivetouch.messagenotification.ui.GuideNotificationSettingDialog;
import com.calbevex.assistivetouch.ui.SuiCustomBottomBar;
import com.calbevex.simpletools.common.BaseActivity;
import com.stats.tracker.EventTracker;
import com.calbevex.assistivetouch.R;

import java.util.HashMap;

/**
 * 设置页面
 */
public class GuideSettingAcitivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout systemLayout;
    
	private LinearLayout helpLayout;
    private RelativeLayout feedbackLayout;
	private SuiCustomBottomBar bottomBar;
	/**
	 * Only 1 turns on guide mode here; other values give the plain settings screen.
	 */
	private int fromWhere = 0;
    LinearLayout panelLayout;
    
    /**
     * Every exit, including back and the bottom bar, fades out because the transition is applied
     * after super.finish.
     */
    @Override
    public void finish() {
    	super.finish();
    	overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    
	/**
	 * Does not call super: it starts the main client screen and then finishes, instead of
	 * returning to whatever was below.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, ClientMainActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Shows the row as pressed and announces the end of the gesture-select guide step. It then
	 * posts a runnable 1000 ms later.
	 */
	public final void finishSelection() {
		panelLayout.setBackgroundResource(R.drawable.main_client_item_4round_corner_pressed);
		panelLayout.invalidate();
		sendBroadcast(new Intent("com.calbevex.easytouch.guide.guesture.select.show.end"));
		handler.postDelayed(new GuideSettingFinishRunnable(this), 1000);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		
		switch (v.getId()) {
		case R.id.tv_setting_system:
			// The system row opens a dialog and logs a "notice_setting" event to both trackers
			// without starting an activity.
			GuideNotificationSettingDialog.openNotificationGuide(GuideSettingAcitivity.this);
			HashMap<String, String> m = new HashMap<String, String>();
			m.put("type", "main");
			AnalyticsTracker.onEvent(getApplicationContext(), "notice_setting", m);
			EventTracker.onEvent(getApplicationContext(), "notice_setting", "main");
			break;
		case R.id.tv_setting_feedback:
			intent = new Intent(this, GeneralSettingActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		case R.id.tv_setting_help:
			intent = new Intent(this, AdvanceSettingActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		// The back button and the bar itself behave like onBackPressed.
		case R.id.BTN_bottom_back:
		case R.id.Bottom_bar:
			intent = new Intent(this, ClientMainActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.tv_setting_panel:
			intent = new Intent(this, GestureSettingActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		default:
			break;
		}
	}

	BroadcastReceiver closeReceiver = new GuideSettingCloseReceiver(this);

	private GuideOverlay overlay;

	Handler handler = new  Handler();

	/**
	 * The overlay is created only in guide mode, so this may be called only when fromWhere is 1,
	 * after layout.
	 */
	public final void highlightPanel() {
		int[] position = new int[2];
		panelLayout.getLocationInWindow(position);
		int a = position[0];
		int b = position[1];
		int w = panelLayout.getWidth();
		int h = panelLayout.getHeight();
		// The target is the row's horizontal centre, one third of the way down. For example, a row
		// at (0, 400) that is 1080 wide and 180 high gives x = 540 and y = 460.
		int x = a + w / 2;
		int y = b + h / 3;
		GuideSettingCallback l = new GuideSettingCallback(this);
		overlay.show(this, panelLayout, x, y, true, 1500, l);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settting);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        fromWhere = getIntent().getIntExtra("from_where", 0);
        panelLayout = (LinearLayout) findViewById(R.id.tv_setting_panel);
        systemLayout = (LinearLayout) findViewById(R.id.tv_setting_system);
        feedbackLayout = (RelativeLayout) findViewById(R.id.tv_setting_feedback);
        helpLayout = (LinearLayout) findViewById(R.id.tv_setting_help);
		bottomBar = (SuiCustomBottomBar) findViewById(R.id.bottom_bar);
		bottomBar.setTitle(R.string.settings);
        panelLayout.setOnClickListener(this);
        systemLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        bottomBar.setButtonsClickListener(this);
        // Guide mode blocks the boot guide's dismissal until onDestroy; onStart listens for the
        // guide close action.
        if(fromWhere == 1) {
        	BootGuideView.isDismissing = true;
        	overlay = GuideOverlay.getInstance();
        	ViewTreeObserver vto = panelLayout.getViewTreeObserver();
        	// Waits for layout so highlightPanel reads a real position and size.
        	vto.addOnGlobalLayoutListener(new GuideSettingLayoutListener(this));
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(fromWhere == 1) {
			this.sendBroadcast(new Intent("com.calbevex.easytouch.guide.setting.complete"));
			overlay.hide();
			BootGuideView.isDismissing = false;			
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered on every start, as onStop unregisters it.
		if(fromWhere == 1) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.calbevex.easytouch.guide.activity.close");
			registerReceiver(closeReceiver, filter);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Unregistered before super.onStop. Failures are caught because unregistering a receiver
		// that is not registered throws.
		if(fromWhere == 1) {
			try {
				unregisterReceiver(closeReceiver);
			} catch (Exception ex) {
				ex.printStackTrace();
			}			
		}
		super.onStop();
	}
	
}
