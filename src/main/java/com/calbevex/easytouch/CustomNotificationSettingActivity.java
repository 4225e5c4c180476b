/*
 * Settings screen for the custom notification. Two checkboxes choose the style, stored as 1 for
 * white and 2 for the other, and six slots show each saved item's icon. Each style change is
 * broadcast so the notification can be rebuilt. Tapping a slot opens
 * CustomNotificationItemSelectActivity with that slot's index, and onResume reloads the icons so a
 * choice made there appears on return.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class CustomNotificationSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private CheckBox whiteCheckBox;
    private CheckBox blackCheckBox;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked box acts. The setChecked(false) on the other box re-enters this
        // method with isChecked false and does nothing, which keeps the pair exclusive without
        // looping.
        if (isChecked) {
            if (buttonView.getId() == R.id.cb_style_white) {
                NotificationPanel.setCustomNotificationStyle(getApplicationContext(), 1);
                blackCheckBox.setChecked(false);
            } else {
                NotificationPanel.setCustomNotificationStyle(getApplicationContext(), 2);
                whiteCheckBox.setChecked(false);
            }
            // 通知service更新
            Intent intent = new Intent(NotificationPanel.ACTION_CUSTOM_NOTIFICATION_CHANGED);
            sendBroadcast(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1:
                break;
            default:
                // The tag is the slot index set in onResume, 0 to 5.
                int position = (Integer) v.getTag();
                Intent actsIntent = new Intent(getApplicationContext(), CustomNotificationItemSelectActivity.class);
                actsIntent.putExtra("position", position);
                startActivity(actsIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_notification_setting);

        whiteCheckBox = (CheckBox) findViewById(R.id.cb_style_white);
        blackCheckBox = (CheckBox) findViewById(R.id.cb_style_black);
        // Any stored value other than 1 shows the black box as checked.
        if (NotificationPanel.getCustomNotificationStyle(getApplicationContext()) == 1) {
            whiteCheckBox.setChecked(true);
        } else {
            blackCheckBox.setChecked(true);
        }
        // Listeners are attached after the initial check, so restoring the saved style neither
        // saves nor broadcasts.
        whiteCheckBox.setOnCheckedChangeListener(this);
        blackCheckBox.setOnCheckedChangeListener(this);

        findViewById(R.id.btn_topbar_back).setOnClickListener(new CloseClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        int index;
        // Views are found by name, item_0..item_5 and icon_0..icon_5, so the layout must declare
        // all six pairs.
        for (index = 0; index < 6; index++) {
            View item = findViewById(getResources().getIdentifier(
                    "item_" + index, "id", getPackageName()));

            NotificationItem NotificationItem = NotificationPanel.loadItemConfig(getApplicationContext(), index);

            ImageView img = ((ImageView) item.findViewById(
                    getResources().getIdentifier("icon_" + index, "id", getPackageName())));
            if (NotificationItem != null) {
                img.setImageDrawable(NotificationItem.getIcon(getApplicationContext()));
            } else {
                img.setImageDrawable(null);
            }
            item.setTag(index);
            item.setOnClickListener(this);
        }
    }
}
