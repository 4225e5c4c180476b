/*
 * Shows a grid of actions that can be bound to a single, double or long click. The type extra (1,
 * 2 or 3) picks the title and is stored as each ActionType's position. The list comes from
 * ActionType.actionIds, with index 4 dropped below API 14 and index 15 dropped below API 21. When
 * from_where is 1 the screen runs as a guide step: onCreate sets BootGuideView.isDismissing,
 * registers receiver for two guide actions, takes the GuideOverlay instance and adds a layout
 * listener. onDestroy then broadcasts completion, hides the overlay and clears the flag.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.assistivetouch.floatui.GuideOverlay;
import com.calbevex.assistivetouch.ui.NoScrollGridView21;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

public class GestureSelectActivity350 extends BaseActivity {
    NoScrollGridView21 gridView;

    /**
     * Holds 1, 2 or 3 from the type extra. It is 0 when the extra is absent, in which case no case
     * matches and the title stays null.
     */
    int clickType;

    ArrayList<ActionType> actions;
    /**
     * Assigned only in guide mode, yet dereferenced by animateToPosition and by onDestroy's guide
     * branch.
     */
    private GuideOverlay actionAnimator;
    private int fromWhere = 0; //标志着Activity的来源，1表示是从新手导航过来的
    /**
     * Created along with the activity on the main thread, so posted runnables run on the UI
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Registered and unregistered only when fromWhere is 1.
     */
    BroadcastReceiver receiver = new GuideBroadcastReceiver(this);

    /**
     * Used only on API 10 and below, where the grid is sized by hand: one measured row height per
     * pair of items, all measured from item 0, so rows must be uniform. For 7 items the loop runs
     * for i = 0, 2, 4 and 6, giving four rows, and the last odd item gets its own row.
     */
    private void adjustGridHeight() {
        GestureSelectAdapter gridViewAdapter = (GestureSelectAdapter) gridView.getAdapter();
        if (gridViewAdapter != null) {
            String s = gridViewAdapter.getCount() + "";
            // The resize is skipped when the grid has no layout params yet.
            if (gridView.getLayoutParams() != null) {
                int height = 0;
                for (int i = 0; i < gridViewAdapter.getCount(); i += 2) {
                    View view = gridViewAdapter.getView(0, null, gridView);
                    // measure(0, 0) passes UNSPECIFIED specs, which gives the item's natural
                    // height without any parent constraint.
                    view.measure(0, 0);
                    height += view.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = gridView.getLayoutParams();
                params.height = height;
                gridView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Does nothing outside guide mode. It aims at a point a quarter of the grid's width in from
     * its left edge and one and a half item heights down. For example, a grid at window position
     * (40, 300) that is 800 wide, with 120-high items, gives (240, 480). The point is handed to a
     * runnable posted 500 ms later.
     */
    public final void showGuideHint() {
        if (1 == fromWhere) {
            GestureSelectAdapter gridViewAdapter = (GestureSelectAdapter) gridView.getAdapter();
            int gridViewItemHeight;
            if (gridViewAdapter == null) {
                // With no adapter the height term is 0, so the point sits on the grid's top edge.
                gridViewItemHeight = 0;
            } else {
                View item = gridViewAdapter.getView(0, null, gridView);
                item.measure(0, 0);
                gridViewItemHeight = item.getMeasuredHeight();
            }
            int[] location = new int[2];
            // These are window coordinates, not screen coordinates, and they only make sense after
            // the grid has been laid out.
            gridView.getLocationInWindow(location);
            int width = gridView.getWidth();
            int gridViewX = location[0] + width / 4;
            int gridViewY = location[1] + gridViewItemHeight * 3 / 2;
            handler.postDelayed(new DelayedGestureRunnable(this, gridViewX, gridViewY), 500);
        }
    }

    public final void animateToPosition(int x, int y) {
        GestureSelectCallback callback = new GestureSelectCallback(this);
        // The overlay is shown over the grid at (x, y), with true and 1000 passed through and a
        // callback bound to this activity. actionAnimator must already be set, which happens only
        // in guide mode.
        actionAnimator.show(this, gridView, x, y, true, 1000, callback);
    }

    public final void initAdapter() {
        // Replaces the GestureSelectAdapter set in onCreate with a GestureListAdapter over the
        // same actions list, then posts GestureSelectLoadRunnable 1000 ms later.
        GestureListAdapter adapter = new GestureListAdapter(GestureSelectActivity350.this, actions);
        gridView.setAdapter(adapter);
        gridView.invalidate();
        handler.postDelayed(new GestureSelectLoadRunnable(this), 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//点击空白处关闭activity
            // setFinishOnTouchOutside exists only from API 11, hence the version guard.
            setFinishOnTouchOutside(true);
        }
        setContentView(R.layout.activity_gesture_select_3_5);


        String model = android.os.Build.MODEL;
        Intent i = getIntent();
        clickType = i.getIntExtra("type", 0);
        String title = null;
        switch (clickType) {
            case 1:
                title = getString(R.string.title_custom_action_choose_click);
                break;
            case 2:
                title = getString(R.string.title_custom_action_choose_double_click);
                break;
            case 3:
                title = getString(R.string.title_custom_action_choose_long_click);
                break;
        }

        fromWhere = i.getIntExtra("from_where", 0);
        if (fromWhere == 1) {
            BootGuideView.isDismissing = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.calbevex.easytouch.guide.edit.guesture");
            filter.addAction("com.calbevex.easytouch.guide.activity.close");
            registerReceiver(receiver, filter);
            actionAnimator = GuideOverlay.getInstance();
            // Applies only to this one device model in guide mode: the window keeps a wrap-content
            // width but is stretched to full height.
            if (!TextUtils.isEmpty(model) && model.equalsIgnoreCase("HUAWEI MT1-T00")) {
                getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        findViewById(R.id.bt_main_panel_close).setOnClickListener(new CloseClickListener(GestureSelectActivity350.this));

        int[] actionTypes = ActionType.actionIds;
        actions = new ArrayList<>();
        // The skip tests the index j, not the action id, so which actions are dropped depends on
        // the order of actionIds.
        for (int j = 0, count = actionTypes.length; j < count; j++) {
            if (j == 4 && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                continue;
            }
            if (j == 15 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {// 低于Android 5时跳过第15项
                continue;
            }
            ActionType action = new ActionType();
            action.position = clickType;
            action.actionType = actionTypes[j];

            actions.add(action);
        }
        gridView = (NoScrollGridView21) findViewById(R.id.lv_custom_action);
        gridView.setOnItemClickListener(new GestureItemClickListener(GestureSelectActivity350.this));
        if (fromWhere == 1) {
            // The layout listener is added only for the guide, so the hint can be worked out once
            // the grid has real bounds.
            gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GestureSelectLayoutListener(this));
        }

        GestureSelectAdapter adapter = new GestureSelectAdapter(GestureSelectActivity350.this, actions);
        gridView.setAdapter(adapter);
        // On API 10 and below the grid height is set by hand through adjustGridHeight.
        if (Build.VERSION.SDK_INT <= 10) {
            adjustGridHeight();
            gridView.invalidate();
        }
    }


    @Override
    protected void onDestroy() {
        if (fromWhere == 1) {
            // The completion broadcast goes out before the overlay is hidden and the dismissing
            // flag is reset.
            Intent intent = new Intent("com.calbevex.easytouch.guide.edit.guesture.complete");
            GestureSelectActivity350.this.sendBroadcast(intent);
            actionAnimator.hide();
            BootGuideView.isDismissing = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fromWhere == 1) {
            try {
                // The unregister is wrapped because unregisterReceiver throws
                // IllegalArgumentException for a receiver that is not registered.
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
