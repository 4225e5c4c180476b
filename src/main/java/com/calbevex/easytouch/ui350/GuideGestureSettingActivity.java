/*
 * Uses the same layout and flow as the gesture settings screen: three rows open
 * GestureSelectActivity350 with type 1, 2 or 3, and onResume fills in the label bound to each
 * gesture. In guide mode (from_where 1), default actions are shown instead of the stored ones,
 * BootGuideView.isDismissing is held while the screen exists, and a layout listener watches the
 * long-click row. The close-broadcast receiver is tied to the start and stop cycle, registered in
 * onStart and unregistered in onStop, rather than registered once in onCreate. onDestroy sends the
 * selection-complete broadcast and clears the flag.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class GuideGestureSettingActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout longClickLayout;
    private int fromWhere = 0; //标志着Activity的来源，1表示是从新手导航过来的
    Handler handler = new Handler();
    /**
     * Registered in onStart and unregistered in onStop, and only in guide mode.
     */
    BroadcastReceiver receiver = new GuideGestureCloseReceiver(this);

    public final void scheduleRefresh() {
        // Posts GuideGestureShowRunnable on the main-thread handler 1200 ms from now.
        handler.postDelayed(new GuideGestureShowRunnable(this), 1200);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only type is passed, so the selector never opens in guide mode from here.
        Intent i = new Intent(getApplicationContext(), GestureSelectActivity350.class);
        switch (v.getId()) {
            case R.id.lay_custom_action_click:// 单击
                i.putExtra("type", 1);
                startActivity(i);
                break;
            case R.id.lay_custom_action_double_click://双击
                i.putExtra("type", 2);
                startActivity(i);
                break;
            case R.id.lay_custom_action_long_click://长按
                i.putExtra("type", 3);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        // 显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

        Intent i = getIntent();
        // Read in onCreate, before onStart runs, so the registration check in onStart sees the
        // right value.
        fromWhere = i.getIntExtra("from_where", 0);

        findViewById(R.id.lay_custom_action_click).setOnClickListener(this);
        findViewById(R.id.lay_custom_action_double_click).setOnClickListener(this);
        longClickLayout = (RelativeLayout) findViewById(R.id.lay_custom_action_long_click);
        longClickLayout.setOnClickListener(this);

        if (fromWhere == 1) {
            BootGuideView.isDismissing = true;
            // In guide mode only the flag and the layout listener are set up here; the receiver is
            // registered in onStart.
            longClickLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GuideGestureLayoutListener(this));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection-complete broadcast and the flag reset run after super.onDestroy.
        if (fromWhere == 1) {
            Intent intent = new Intent("com.calbevex.easytouch.guide.guesture.select.complete");
            GuideGestureSettingActivity.this.sendBroadcast(intent);
            BootGuideView.isDismissing = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The up arrow finishes the screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                ret = true;
                break;

            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guide mode shows freshly created default actions, not the stored ones.
        if (fromWhere == 1) {
            TextView tv = (TextView) findViewById(R.id.tv_action_one_click);
            tv.setText(DeviceSettings.getInstance().createDefaultClickAction(1).getActionLabel(getApplicationContext()));
            TextView doubleClickText = (TextView) findViewById(R.id.tv_action_double_click);
            doubleClickText.setText(DeviceSettings.getInstance().createDefaultClickAction(2).getActionLabel(getApplicationContext()));
            TextView longClickText = (TextView) findViewById(R.id.tv_action_long_click);
            longClickText.setText(DeviceSettings.getInstance().createDefaultClickAction(3).getActionLabel(getApplicationContext()));
        } else {
            TextView tv = (TextView) findViewById(R.id.tv_action_one_click);
            // Normal mode reads the stored action for click types 1, 2 and 3.
            tv.setText(DeviceSettings.getInstance().getClickAction(1).getActionLabel(getApplicationContext()));
            TextView doubleClickText = (TextView) findViewById(R.id.tv_action_double_click);
            doubleClickText.setText(DeviceSettings.getInstance().getClickAction(2).getActionLabel(getApplicationContext()));
            TextView longClickText = (TextView) findViewById(R.id.tv_action_long_click);
            longClickText.setText(DeviceSettings.getInstance().getClickAction(3).getActionLabel(getApplicationContext()));

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start, as onStop unregisters it.
        if (fromWhere == 1) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.calbevex.easytouch.guide.activity.close");
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onStop() {
        // This pairs with the registration in onStart. The catch covers an unregister of a
        // receiver that is not registered, which throws IllegalArgumentException.
        if (fromWhere == 1) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }
}
