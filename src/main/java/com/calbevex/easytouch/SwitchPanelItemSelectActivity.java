/*
 * Overlay dialog that shows every setting item type in a grid for the user to pick from. show puts
 * the given position and item into package-visible static fields and opens the dialog in launch
 * mode 1. In that mode, onStart asks EasyTouchService to quick-hide the floating button. onStop
 * then either shows the button again or, when the user closed the dialog with the close button or
 * the back key, asks the service to open the setting panel. A CLOSE_SYSTEM_DIALOGS receiver stays
 * registered between onStart and onStop.
 */
package com.calbevex.easytouch;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

public class SwitchPanelItemSelectActivity extends Dialog implements View.OnClickListener {
    private static final String TAG = SwitchPanelItemSelectActivity.class.getSimpleName();
    /**
     * Set to 1 by show and never reset here. Once show has run, every later start and stop of any
     * instance sends the floating-button broadcasts.
     */
    private static int launchMode = 0;
    private GridView gridView;
    private ImageView closeButton;
    /**
     * Set by the close button and the back key. onStop uses it to choose between reopening the
     * setting panel and showing the floating button again, then clears it.
     */
    boolean dismissedByUser = false;
    BroadcastReceiver closeDialogReceiver = new SystemDialogCloseReceiver(this);
    Context context;
    FiveStarPrompter settingsHelper;
    static int panelX;
    static int panelY;
    static SettingItem panelItem;

    private SwitchPanelItemSelectActivity(Context context)
    {
        super(context, ResourceHelper.getResourceId(context, "style", "MyDialog"));
        this.context = context;
    }

    public static void show(Context context, int x, int y, SettingItem item)
    {
        SwitchPanelItemSelectActivity activity = new SwitchPanelItemSelectActivity(context);
        launchMode = 1;
        SwitchPanelItemSelectActivity.panelItem = item;
        SwitchPanelItemSelectActivity.panelX = x;
        SwitchPanelItemSelectActivity.panelY = y;
        activity.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_setting_panel_close:
                dismissedByUser = true;
                dismiss();
                break;
            default:
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissedByUser = false;
        // Both are overlay window types that need the draw-over-other-apps permission; the
        // hide-when-screen-off setting decides which one is used.
        if (DeviceSettings.getInstance().isHideWhenScreenOff()) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        setContentView(R.layout.activity_panel_item_select);
        setCanceledOnTouchOutside(true);

        gridView = (GridView) findViewById(R.id.lv_setting);
        gridView.setOnItemClickListener(new SwitchPanelItemClickListener(this));

        closeButton = (ImageView) findViewById(R.id.bt_setting_panel_close);
        closeButton.setOnClickListener(this);

        int[] arrayOfInt = SettingItem.ITEM_TYPES;
        ArrayList<SettingItem> settingItems = new ArrayList<SettingItem>();
        // Builds one SettingItem per entry of ITEM_TYPES, setting only its type. At the end of the
        // array it installs the adapter and creates the prompter, then returns.
        for (int i = 0; ; i++) {
            if (i >= arrayOfInt.length) {
                SwitchPanelItemAdapter itemAdapter = new SwitchPanelItemAdapter(this, settingItems);
                gridView.setAdapter(itemAdapter);
                settingsHelper = new FiveStarPrompter(context);
                return;
            }
            SettingItem settingItem = new SettingItem();
            settingItem.type = arrayOfInt[i];
            settingItems.add(settingItem);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key counts as a user dismissal.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissedByUser = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // The receiver is registered on the stored context rather than on the dialog and is
        // unregistered in onStop, so each start must be matched by a stop.
        context.registerReceiver(closeDialogReceiver, intentFilter);
        if (launchMode == 1) {
            Intent intent = new Intent();
            intent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
            intent.putExtra("quickhide", true);
            context.sendBroadcast(intent);
        }
    }

    protected void onStop() {
        super.onStop();
        context.unregisterReceiver(closeDialogReceiver);
        if (launchMode == 1) {
            // A dismissal the user did not make, such as touching outside the dialog, forces the
            // floating button back with force_show 1.
            if (!dismissedByUser) {
                Intent intent = new Intent();
                intent.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
                intent.putExtra("force_show", 1);
                context.sendBroadcast(intent);
            } else {
                dismissedByUser = false;
                Intent intent = new Intent(EasyTouchService.ACTION_OPEN_PANEL_HIDE_BUTTON);
                intent.putExtra("panel_id", R.id.lay_setting);
                context.sendBroadcast(intent);
            }
        }
    }
}
