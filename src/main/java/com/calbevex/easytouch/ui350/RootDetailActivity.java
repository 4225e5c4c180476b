/*
 * Shows a root-help dialog as a system overlay window. openRootDetail builds and shows it, and
 * onCreate picks the window type and wires a close button, a download button and a
 * do-not-show-again checkbox. Both the checkbox and the close button write the
 * show_root_datail_explain flag through PrefHelper.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.analytics.agent.AnalyticsTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.ui.ListenHomeDialog;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.stats.agent.EventTracker;
import com.calbevex.assistivetouch.R;

public class RootDetailActivity extends ListenHomeDialog implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public RootDetailActivity(final Context context) {
        // The dialog theme is looked up at runtime by resource type and name rather than through
        // an R constant.
        super(context, ResourceHelper.getIdentifier(context, "style", "MyDialog"));
    }

    public static void openRootDetail(Context context) {
        RootDetailActivity rootDetailActivity = new RootDetailActivity(context);
        rootDetailActivity.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeviceSettings.getInstance();
        getContext();
        // Both options are system window types, so the dialog can appear without a host activity;
        // which one is used depends on the hide-when-screen-off setting.
        if (DeviceSettings.isHideWhenScreenOff()) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        setContentView(R.layout.activity_show_root_detail);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_open_baidu_url).setOnClickListener(this);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox_root_notip);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                getContext();
                // Writes false no matter what the checkbox holds, so closing overrides any value
                // the checkbox stored.
                PrefHelper.putBoolean("show_root_datail_explain", false);
                dismiss();
                break;
            case R.id.btn_open_baidu_url:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String url = "http://nj.bs.baidu.com/approot/BaiduRoot_easytouch.apk";
                intent.setData(Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK is required here because the dialog's context may not be
                // an activity, and starting an activity from such a context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                AnalyticsTracker.trackEvent(getContext(), "download_baidu");
                EventTracker.trackEvent(getContext(), "download_baidu");
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        getContext();
        // The stored value is inverted: a checked box stores false and an unchecked box stores
        // true.
        PrefHelper.putBoolean("show_root_datail_explain", !isChecked);
    }
}
