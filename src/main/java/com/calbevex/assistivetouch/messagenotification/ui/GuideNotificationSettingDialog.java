/*
 * Shows a full-width overlay dialog that guides the user either to grant the notification access
 * the app needs or, once access is granted, on to the per-app notification list. The static entry
 * points pick the mode from notification listener access on API 18 and above, or from the app's
 * accessibility service below that. They store the new dialog in the shared current field and
 * record a lastResult code. onCreate fills the texts and app icons and registers a
 * GuideCloseReceiver. Every closing path goes through closeGuide, which saves lastResult through
 * NotifyAppHelper.setBootFromWhere, dismisses the dialog and unregisters that receiver.
 */
package com.calbevex.assistivetouch.messagenotification.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;
import com.calbevex.assistivetouch.theme.ServiceSetupHelper;
import com.calbevex.assistivetouch.ui.ListenHomeDialog;
import com.calbevex.easytouch.AddAppNotificationActivity;
import com.calbevex.easytouch.EasyTouchAccessibilityService;
import com.calbevex.easytouch.EasyTouchService;

import java.util.ArrayList;

public class GuideNotificationSettingDialog extends ListenHomeDialog implements View.OnClickListener {
    /**
     * Mode values read in onCreate and onClick: STATE_REQUEST shows the ask-for-access texts and
     * STATE_RESPONSE the access-granted texts.
     */
    public static int STATE_REQUEST = 0;
    public static int STATE_RESPONSE = 1;
    public int mode;;
    /**
     * Code that closeGuide saves: 0 when the guide opened with access already granted, 1 when
     * showGuideDialog asked for access, and 2 when openNotificationGuide did.
     */
    public static int lastResult  = 0;
    private Handler handler = new Handler();

    private TextView titleView;
    private TextView messageView;
    private Button leftButton;
    private Button rightButton;
    private GuideCloseReceiver homeKeyReceiver;
    /**
     * Most recently built guide; each show method replaces it and isDialogShowing reads it.
     */
    static GuideNotificationSettingDialog current;
    private NotifyAppHelper notificationHelper;
    Context context;

    private GuideNotificationSettingDialog(Context context, int mode) {
        super(context,  ResourceHelper.getResourceId(context, "style", "MyDialog"));
        this.mode = mode;
        this.context = context;
        notificationHelper = new NotifyAppHelper(this.context);
    }


    public static void showGuideDialog(Context context) {
        // A stored action of -1 means there is nothing to guide, so no dialog is built.
        if (NotifyAppHelper.getNotifyAppAction(context) == -1) {
            return;
        }
        // Asks any guide still showing to close through its GuideCloseReceiver before a new one
        // replaces current.
        Intent closeIntent = new Intent("CLOSE_GUIDE_NOTIFICATION_DIALOG");
        context.sendBroadcast(closeIntent);
        // From API 18 on, notification listener access decides the mode; below API 18 the app's
        // accessibility service decides it.
        if (Build.VERSION.SDK_INT >= 18) {
            if (NotifyAppHelper.isNotificationListenerEnabled(context)) {
                // Access is already granted, so the pending action is reset and the guide opens in
                // response mode with lastResult 0.
                NotifyAppHelper.resetNotifyAppAction(context);
                current = new GuideNotificationSettingDialog(context,
                        STATE_RESPONSE);
                lastResult = 0;
            } else {
                // Access is missing, so the accessibility entrance flag is set to 1 and the guide
                // asks for access.
                NotifyAppHelper.setAccessibilityEntrance(context, 1);
                current = new GuideNotificationSettingDialog(context,
                        STATE_REQUEST);
                lastResult = 1;
            }
        } else {
            if (ServiceSetupHelper.isAccessibilityServiceEnabled(context,
                    context.getPackageName(),
                    EasyTouchAccessibilityService.class.getName())) {
                NotifyAppHelper.resetNotifyAppAction(context);
                current = new GuideNotificationSettingDialog(context,
                        STATE_RESPONSE);
                lastResult = 0;
            } else {
                NotifyAppHelper.setAccessibilityEntrance(context, 1);
                current = new GuideNotificationSettingDialog(context,
                        STATE_REQUEST);
                lastResult = 1;
            }
        }
        fitDialogToScreen(context,current.getWindow().getAttributes(),current);
        current.show();
    }

    /**
     *  修改对话框大小适应屏幕
     */
    private static void fitDialogToScreen(Context context, WindowManager.LayoutParams params,
                                        Dialog dialog) {
        // Width becomes the full display width, and height becomes the display height minus the
        // top of the visible frame. For example, a 1080x1920 display whose visible frame starts at
        // 72 gives 1080x1848. The values are written into the params object passed in, which every
        // caller takes from the dialog's own window just before show.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm =new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = dialog.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        params.height = dm.heightPixels - rect.top;
        params.width = dm.widthPixels;
    }

    /**
     * Whether the guide dialog is currently showing.
     */
    public static boolean isDialogShowing() {
        return (current != null && current.isShowing());
    }

    /**
     * @category 关闭提示窗口
     */
    final void closeGuide() {
        // closeGuide is reached from the buttons, the keys, the broadcasts and the delayed
        // runnable, so it can run after the receiver is already gone. Unregistering then throws
        // IllegalArgumentException, which is caught and logged.
        NotifyAppHelper.setBootFromWhere(context, lastResult);
        dismiss();
        try {
            context.unregisterReceiver(homeKeyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @category 以用户已设置通知栏权限后继续操作的方式显示提示窗口
     */
    public static void showResponseGuide(Context context) {
        // Opens in response mode with lastResult 0 without checking any access.
        NotifyAppHelper.resetNotifyAppAction(context);
        if (Build.VERSION.SDK_INT >= 18) {
            current = new GuideNotificationSettingDialog(context,
                    STATE_RESPONSE);
        } else {
            current = new GuideNotificationSettingDialog(context,
                    STATE_RESPONSE);
        }
        lastResult = 0;
        fitDialogToScreen(context,current.getWindow().getAttributes(),current);
        current.show();
    }

    /**
     * @category 白名单设置弹出界面或跳转
     */
    public static void openNotificationGuide(Context context) {
        // With access granted, the user goes straight to AddAppNotificationActivity and no dialog
        // is built, so current and lastResult stay unchanged. Otherwise a request guide opens and
        // lastResult becomes 2.
        if (Build.VERSION.SDK_INT >= 18) {
            if (NotifyAppHelper.isNotificationListenerEnabled(context)) {
                Intent intent = new Intent(context,
                        AddAppNotificationActivity.class);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                NotifyAppHelper.setAccessibilityEntrance(context, 1);
                current = new GuideNotificationSettingDialog(context,
                        STATE_REQUEST);
                fitDialogToScreen(context,current.getWindow().getAttributes(),current);
                current.show();
                lastResult = 2;
            }
        } else {
            if (ServiceSetupHelper.isAccessibilityServiceEnabled(context,
                    context.getPackageName(),
                    EasyTouchAccessibilityService.class.getName())) {
                Intent intent = new Intent(context,
                        AddAppNotificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                NotifyAppHelper.setAccessibilityEntrance(context, 1);
                current = new GuideNotificationSettingDialog(context,
                        STATE_REQUEST);
                fitDialogToScreen( context,current.getWindow().getAttributes(),current);
                current.show();
                lastResult = 2;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Left button: in request mode the user declines, so the pending action is reset. In
            // response mode the touch overlay is told to close and the app list opens. Both modes
            // then close the guide at once.
            case R.id.btn_guide_left:
                if (mode == STATE_REQUEST) {
                    NotifyAppHelper.resetNotifyAppAction(context);
                } else {
                    Intent closeIntent = new Intent();
                    closeIntent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
                    context.sendBroadcast(closeIntent);
                    Intent intent = new Intent(context,
                            AddAppNotificationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                closeGuide();
                break;
            case R.id.btn_guide_right:
                // Right button in request mode opens the system settings page for the access being
                // asked for.
                if (mode == STATE_REQUEST) {
                      if (Build.VERSION.SDK_INT >= 18) {
                          // Starting a settings screen fails on a device that lacks it; the error
                          // is only logged and the flow goes on.
                          try {
                              Intent intent = new Intent(
                                      "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              context.startActivity(intent);
                          } catch (Exception ex) {
                              ex.printStackTrace();
                          }
                      } else {
                          try {
                              Intent intent = new Intent(
                                      "android.settings.ACCESSIBILITY_SETTINGS");
                              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              context.startActivity(intent);
                          } catch (Exception ex) {
                              ex.printStackTrace();
                          }
                      }
                      // The touch overlay is told to close, and the guide closes 300 ms later
                      // through GuideDismissRunnable, which also starts the tip activity.
                      Intent closeIntent = new Intent();
                      closeIntent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
                      context.sendBroadcast(closeIntent);
                      handler.postDelayed(new GuideDismissRunnable(this), 300);
                  } else {
                      // Right button in response mode keeps the current settings: the touch
                      // overlay is reopened, the action is reset and the guide closes.
                      Intent intent = new Intent(
                              EasyTouchService.ACTION_OPEN_TOUCH);
                      context.sendBroadcast(intent);
                      NotifyAppHelper.resetNotifyAppAction(context);
                      closeGuide();
                  }
                  break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        Window window = getWindow();
        DeviceSettings.getInstance();
        getContext();
        // A numeric window type is used when isHideWhenScreenOff returns true; otherwise the type
        // is TYPE_SYSTEM_ALERT.
        window.setType(
                        DeviceSettings.isHideWhenScreenOff() ? 2010
                                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        setContentView(R.layout.dialog_guide_nofication_setting_layout);

        // Title
        titleView = (TextView) findViewById(R.id.tv_guide_title);
        // Message
        messageView = (TextView) findViewById(R.id.tv_guide_message_content);
        leftButton = (Button) findViewById(R.id.btn_guide_left);
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.btn_guide_right);
        rightButton.setOnClickListener(this);

        // The texts depend on mode: a request to grant access, or a choice between changing the
        // app list and keeping it.
        if (mode == STATE_REQUEST) {
            titleView.setText(R.string.str_guide_notification_request_title);
            String msgString = context
                    .getString(R.string.str_guide_notification_request_content1);
            messageView.setText(msgString);
            leftButton.setText(R.string.updatedialog_no);
            rightButton.setText(R.string.text_autostart_dialog_btn_goset);
        } else {
            titleView.setText(R.string.str_guide_notification_response_title);
            messageView.setText(R.string.str_guide_notification_response_content);
            leftButton.setText(R.string.str_guide_notification_goto_modify);
            rightButton.setText(R.string.str_guide_notification_not_modify);
        }

        // Default packages to show as icons. When the list is non-empty and com.android.mms is
        // installed, the contacts, dialer and com.lewa.PIM packages are dropped from it.
        ArrayList<String> pkgList = NotificationSettings
                .getInstalledDefaultPackages(context);
        if (pkgList != null && pkgList.size() > 0 && NotificationSettings.isPackageInstalled(context.getApplicationContext(), "com.android.mms")) {
            String str = "com.android.contacts,com.android.dialer,com.lewa.PIM";
            String[] strArr = str.split("\\,");
            for (String obj : strArr) {
                if (!TextUtils.isEmpty(obj)) {
                    pkgList.remove(obj);
                }
            }
        }

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();

        // A null pkgList is treated like an empty one.
        if (pkgList != null && pkgList.size() > 0) {
            int size = pkgList.size();
            // At most four icons go into views iv_app_icon_1 to iv_app_icon_4, which are found by
            // resource name. For a list of 7, icons 1 to 4 show and view 5 gets the more image; a
            // list of 3 shows three icons and no more image.
            int max = size > 4 ? 4 : size;
            // app图标
            for (int i = 0; i < max; i++) {
                final ImageView iconView = (ImageView) findViewById(resources
                        .getIdentifier("iv_app_icon_" + (i + 1),
                                "id", packageName));
                String pkg = pkgList.get(i);
                Drawable drawable = null;
                // A package whose icon cannot be loaded leaves its view as the layout set it.
                try {
                    drawable = pm.getApplicationIcon(pkg);
                } catch (Exception e) {

                }

                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                    iconView.setVisibility(View.VISIBLE);
                }
            }
            // 更多
            if (size >= 5) {
                ImageView moreView = (ImageView) findViewById(resources
                        .getIdentifier("iv_app_icon_" + (max + 1), "id",
                                packageName));
                moreView.setImageResource(R.drawable.notification_more);
                moreView.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null list still shows one view, holding only the more image.
            final ImageView iconView = (ImageView) findViewById(R.id.iv_app_icon_1);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.notification_more);
        }

        // 监听HOME KEY
        IntentFilter homeFilter = new IntentFilter();
        // Close-system-dialogs carries the home key reason; the custom action comes from
        // showGuideDialog before a new guide is built.
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeFilter.addAction("CLOSE_GUIDE_NOTIFICATION_DIALOG");
        homeKeyReceiver = new GuideCloseReceiver(this);
        // The receiver is registered on the context passed in rather than on the dialog, so
        // closeGuide must unregister it from that same context.
        context.registerReceiver(homeKeyReceiver, homeFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home both close the guide, and the key still goes on to the dialog's default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            closeGuide();
        }
        return super.onKeyDown(keyCode, event);
    }

}
