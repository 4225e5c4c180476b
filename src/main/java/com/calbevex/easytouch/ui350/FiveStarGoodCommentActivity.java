/*
 * Rating prompt dialog created only through show5, which keeps the newest instance in a static
 * field so isDialogShowing can report on it. commentType picks the title and button labels. The
 * window is given a system alert or system error overlay type so it can appear above other apps.
 * Yes opens this app's store page, or the market picker on internal channels; No opens the help
 * desk; the close icon only dismisses. Each choice logs a "praisebox_select" event, and
 * FiveStarPrompter's comment action is moved between 1 and 2 as a cross-session record.
 */
package com.calbevex.easytouch.ui350;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.app.helpdesk.HelpDeskActivity;
import com.analytics.tracking.AnalyticsTracker;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ListenHomeDialog;
import com.stats.tracking.EventTracker;
import com.calbevex.assistivetouch.R;

import java.util.HashMap;

public class FiveStarGoodCommentActivity extends ListenHomeDialog implements View.OnClickListener {
    /**
     * Holds the most recent dialog, even after it is dismissed; isDialogShowing also checks
     * isShowing, so a dismissed instance reports false.
     */
    static FiveStarGoodCommentActivity instance;
    private static final String TAG = FiveStarGoodCommentActivity.class.getSimpleName();
    private Context context;
    private TextView titleView;
    private Button yesButton;
    private Button noButton;
    // 评论类型 1：更换主题 2：自定义按钮 3:root 4:accessibility返回
    private int commentType;

    /**
     * The only constructor is private, so instances exist only through show5. The dialog style is
     * looked up by the name "MyDialog" at runtime.
     */
    private FiveStarGoodCommentActivity(Context context, int type) {
        super(context, ResourceHelper.getResourceId(context, "style", "MyDialog"));
        this.context = context;
        commentType = type;
    }

    public static void show5(Context context, int which) {
        // Each call replaces the stored instance without dismissing the previous one, so two calls
        // can leave two dialogs on screen.
        instance = new FiveStarGoodCommentActivity(context, which);
        instance.show();
    }


    public static boolean isDialogShowing() {
        if (instance != null && instance.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceSettings.getInstance();
        // Both types are system overlay window types, which Android only allows with the overlay
        // permission. isHideWhenScreenOff picks TYPE_SYSTEM_ERROR, and TYPE_SYSTEM_ALERT is used
        // otherwise.
        if (DeviceSettings.isHideWhenScreenOff()) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        setContentView(R.layout.activity_five_star_good_comment);
        titleView = (TextView) findViewById(R.id.tv_five_star_title);
        yesButton = (Button) findViewById(R.id.bt_five_star_comment_yes);
        yesButton.setOnClickListener(this);
        noButton = (Button) findViewById(R.id.bt_five_star_comment_no);
        noButton.setOnClickListener(this);
        findViewById(R.id.iv_five_star_close).setOnClickListener(this);
        // Type 0 or any value outside 1 to 4 uses the client-menu title with the "normal" yes
        // label.
        switch (commentType) {
            case 1:
                titleView.setText(R.string.str_five_star_use_new_theme_title);
                yesButton.setText(R.string.str_five_star_comment_yes);
                noButton.setText(R.string.str_five_star_comment_no);
                break;
            case 2:
                titleView.setText(R.string.str_five_star_custom_define_title);
                yesButton.setText(R.string.str_five_star_comment_good);
                noButton.setText(R.string.str_five_star_comment_no);
                break;
            case 3:
                titleView.setText(R.string.str_five_star_use_root_title);
                yesButton.setText(R.string.str_five_star_comment_good);
                noButton.setText(R.string.str_five_star_comment_no);
                break;
            case 4:
                titleView.setText(R.string.str_five_star_accessibility_return_title);
                yesButton.setText(R.string.str_five_star_comment_good);
                noButton.setText(R.string.str_five_star_comment_no);
                break;
            default:
                titleView.setText(R.string.str_five_star_client_activity_menu_title);
                yesButton.setText(R.string.str_five_star_comment_normal);
                noButton.setText(R.string.str_five_star_comment_no);
                break;
        }
        // Showing a typed dialog (non-zero) moves comment action 1 to 2; type 0 never changes it.
        // With the close branch below, the first close of a typed dialog stores 1, and the next
        // typed showing turns that into 2, after which closing no longer resets it.
        if (commentType != 0 && FiveStarPrompter.getCommentAction(context) == 1) {
            FiveStarPrompter.setCommentAction(context, 2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_five_star_comment_yes:
                ThemeManager.getInstance();
                if (!ThemeManager.isInternalChannel(context)) {
                    try {
                        PackageManager manager = context.getPackageManager();
                        // getLaunchIntentForPackage returns null when the store app is not
                        // installed. The next line then throws, the catch below logs it and
                        // nothing opens, but the state change, events and dismiss after the try
                        // still run.
                        Intent it = manager.getLaunchIntentForPackage("com.android.vending");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setAction(Intent.ACTION_VIEW);
                        // Points the store at this app's own package page.
                        String s = "market://details?id=" + context.getPackageName();
                        it.setData(Uri.parse(s));
                        context.startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FiveStarShopCmtActivity.start(context);
                }
                // Choosing yes always records 2, whatever the type or the earlier state.
                FiveStarPrompter.setCommentAction(context, 2);
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("type", "praise");
                AnalyticsTracker.trackEventWithParams(context, "praisebox_select", hashMap);
                EventTracker.trackEventWithLabel(context, "praisebox_select", "praise");
                dismiss();
                break;
            case R.id.bt_five_star_comment_no:
                //反馈
                SharedPreferences pref = context.getSharedPreferences("HelpDesk", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("NEWMESSAGES", false);
                editor.commit();
                Intent openHelpDesk = new Intent();
                // Explicit component in this app's own package, so the help desk opens without
                // intent resolution.
                openHelpDesk.setComponent(new ComponentName(context.getPackageName(), HelpDeskActivity.class.getName()));
                openHelpDesk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openHelpDesk);
                hashMap = new HashMap<String, String>();
                hashMap.put("type", "improve");
                AnalyticsTracker.trackEventWithParams(context, "praisebox_select", hashMap);
                EventTracker.trackEventWithLabel(context, "praisebox_select", "improve");
                dismiss();
                break;
            case R.id.iv_five_star_close:
                // Closing keeps a stored 2; otherwise it records 1 for typed dialogs.
                if (commentType != 0 && FiveStarPrompter.getCommentAction(context) != 2) {
                    FiveStarPrompter.setCommentAction(context, 1);
                }
                hashMap = new HashMap<String, String>();
                hashMap.put("type", "close");
                AnalyticsTracker.trackEventWithParams(context, "praisebox_select", hashMap);
                EventTracker.trackEventWithLabel(context, "praisebox_select", "close");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so only the three clickable views can dismiss the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
