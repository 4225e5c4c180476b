/*
 * Builds the general settings screen. onCreate reads each toggle's saved state from DeviceSettings
 * or PrefHelper, ticks the matching CheckBox, and hands the row and CheckBox to a separate
 * listener class that does the toggling. The navigation rows and the bottom bar route to onClick,
 * which opens the notification, initial-setting or display screens, or closes this one. The
 * hide-when-screen-off row is linked to the smart-hide row: its listener receives the smart-hide
 * views, and onCreate sets their starting state from its saved value.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.ui.SuiCustomBottomBar;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

public class GeneralSettingActivity extends BaseActivity implements View.OnClickListener {
    private SuiCustomBottomBar bottomBar;


    /**
     * Applies the fade pair after super.finish, so this screen closes with the same fade it uses
     * when opening the others.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // Shared by the bottom bar buttons and the three navigation rows; both the back button id
        // and the bar id close the screen.
        switch (v.getId()) {
            case R.id.BTN_bottom_back:
            case R.id.Bottom_bar:
                finish();
                break;
            case R.id.lay_notification:
                Intent i = new Intent(getApplicationContext(), NotificationSettingActivity350.class);
                startActivity(i);
                // Called right after startActivity, so the new screen fades in instead of using
                // the default transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.lay_initial_setting:
                // 按系统类型打开对应的初始设置页
                if (RomUtils.getMiuiVersion() != null) {
                    // The ROM checks run in order, so a MIUI device takes this branch even if a
                    // later check would also match. Each branch passes its own integer to launch.
                    // A ROM that matches none of the checks does nothing here; that case cannot
                    // come up from the row, because onCreate hides it for such ROMs.
                    InitialSettingActivity.launch(this, 20);
                } else if (RomUtils.isHuawei()) {
                    // Huawei devices are split once more on EMUI 4, and the two cases pass
                    // different integers.
                    if (RomUtils.isEmui4()) {
                        InitialSettingActivity.launch(this, 22);
                    } else {
                        InitialSettingActivity.launch(this, 21);
                    }
                } else if (RomUtils.getRomName().contains("flymeos3") || RomUtils.getRomName().contains("flymeos4")) {
                    InitialSettingActivity.launch(this, 23);
                }
                break;
            case R.id.lay_display:
                startActivity(new Intent(this, DisplaySettingActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_setting);
        bottomBar = (SuiCustomBottomBar) findViewById(R.id.bottom_bar);
        // The bar's buttons report to onClick, where BTN_bottom_back and Bottom_bar both finish
        // the screen.
        bottomBar.setButtonsClickListener(this);

        ////////////////////////////////////////////////
        // 轻触是否开启
        ////////////////////////////////////////////////
        final CheckBox etEnabledCheckBox = (CheckBox) findViewById(R.id.cb_et_enable);
        RelativeLayout rl_EtEnabled = (RelativeLayout) findViewById(R.id.rl_et_enabled);
        boolean bEtEnabled = DeviceSettings.getInstance()
                .isAssistantTouchEnabled();
        etEnabledCheckBox.setChecked(bEtEnabled);
        // The listener is attached to the whole row rather than the CheckBox, and it is given the
        // CheckBox to flip.
        rl_EtEnabled.setOnClickListener(new GeneralToggleListener(GeneralSettingActivity.this,
                etEnabledCheckBox));

        ////////////////////////////////////////////////
        // 开机自启动
        ////////////////////////////////////////////////
        boolean bAutoOpen = true;
        final CheckBox autoOpenCheckBox = (CheckBox) findViewById(R.id.cb_auto_open);
        RelativeLayout rl_AutoOpen = (RelativeLayout) findViewById(R.id.rl_auto_open);
        // The auto-start value is fixed at true and written to DeviceSettings on every onCreate,
        // whatever was stored before. The row itself is hidden at the end of onCreate.
        DeviceSettings.getInstance().setAutoOpenEnabled(this.getApplicationContext(), bAutoOpen);
        autoOpenCheckBox.setChecked(bAutoOpen);
        rl_AutoOpen.setOnClickListener(new HideOnLockToggleListener(GeneralSettingActivity.this,
                autoOpenCheckBox));

        ////////////////////////////////////////////////
        // 智能隐藏显示
        ////////////////////////////////////////////////
        final RelativeLayout rl_SmartHide;
        final CheckBox smartHideCheckBox = (CheckBox) findViewById(R.id.cb_smart_hide);

        final TextView smartHide_title = (TextView) findViewById(R.id.tv_smart_hide_title);
        final TextView smartHide_content = (TextView) findViewById(R.id.tv_smart_hide_content);
        rl_SmartHide = (RelativeLayout) findViewById(R.id.rl_smart_hide);
        RelativeLayout rl_HideOnLock = (RelativeLayout) findViewById(R.id.rl_hide_when_screen_off);
        CheckBox hideOnLockCheckBox = (CheckBox) findViewById(R.id.cb_hide_when_screen_off);
        boolean hideOnLock = DeviceSettings.getInstance().isHideWhenScreenOff();
        hideOnLockCheckBox.setChecked(hideOnLock);
        // Along with its own CheckBox, this listener receives the smart-hide row, its CheckBox and
        // both of its text views.
        rl_HideOnLock.setOnClickListener(new SmartHideToggleListener(GeneralSettingActivity.this,
                hideOnLockCheckBox, rl_SmartHide, smartHideCheckBox, smartHide_title, smartHide_content));

        boolean smartHide = DeviceSettings.getInstance().isSmartHideEnabled();
        smartHideCheckBox.setChecked(smartHide);
        rl_SmartHide.setOnClickListener(new SmartHideClickListener(GeneralSettingActivity.this, smartHideCheckBox));

        // 锁屏隐藏开启时，智能隐藏不可用
        if (hideOnLockCheckBox.isChecked()) {
            rl_SmartHide.setEnabled(false);
            smartHideCheckBox.setEnabled(false);
            smartHide_title.setTextColor(getResources().getColor(R.color.text_title));
            smartHide_content.setText(getResources().getString(R.string.smart_show_desc));
        } else {
            rl_SmartHide.setEnabled(true);
            smartHideCheckBox.setEnabled(true);
            smartHide_title.setTextColor(getResources().getColor(R.color.text_main));
            smartHide_content.setText(getResources().getString(R.string.smart_hide_desc));
        }

        ////////////////////////////////////////////////
        // 智能移位
        ////////////////////////////////////////////////
        RelativeLayout rl_Displacement = (RelativeLayout) findViewById(R.id.rl_smart_displacement);
        CheckBox displacementCheckBox = (CheckBox) findViewById(R.id.cb_smart_displacement);
        // Unlike the toggles above, this one is read from PrefHelper under a string key and is
        // false when the key was never written.
        boolean smartDisplacement = PrefHelper.getBoolean("smart_displacement", false);
        displacementCheckBox.setChecked(smartDisplacement);
        rl_Displacement.setOnClickListener(new SmartDisplacementClickListener(GeneralSettingActivity.this, displacementCheckBox));

        ////////////////////////////////////////////////
        // 移动位置
        ////////////////////////////////////////////////
        RelativeLayout rl_optional = (RelativeLayout) findViewById(R.id.rl_optional_position);
        CheckBox optional_position_cb = (CheckBox) findViewById(R.id.cb_optional_position);
        // Also backed by PrefHelper, with the same false default.
        boolean optional_position = PrefHelper.getBoolean("optional_position", false);
        optional_position_cb.setChecked(optional_position);
        rl_optional.setOnClickListener(new OptionalPositionClickListener(GeneralSettingActivity.this, optional_position_cb));

        // 通知栏图标设置
        findViewById(R.id.lay_notification).setOnClickListener(this);
        // True on MIUI (a non-empty version), on Huawei, or when the ROM name contains flymeos3 or
        // flymeos4. For example, a Huawei device with an unrelated ROM name shows the row.
        boolean needInitialSetting = !TextUtils.isEmpty(RomUtils.getMiuiVersion()) ||
                RomUtils.isHuawei() ||
                RomUtils.getRomName().contains("flymeos3") ||
                RomUtils.getRomName().contains("flymeos4");
        View initialSettingLay = findViewById(R.id.lay_initial_setting);
        initialSettingLay.setVisibility(needInitialSetting ? View.VISIBLE : View.GONE);
        // The listener is set even when the row is GONE; a GONE view takes no clicks.
        initialSettingLay.setOnClickListener(this);
        // The view with id R.id.view follows the same flag as the initial-setting row.
        findViewById(R.id.view).setVisibility(!needInitialSetting ? View.GONE : View.VISIBLE);

        // 开机自启动项隐藏
        rl_AutoOpen.setVisibility(View.GONE);
        // 显示设置
        findViewById(R.id.lay_display).setOnClickListener(this);
    }
}
