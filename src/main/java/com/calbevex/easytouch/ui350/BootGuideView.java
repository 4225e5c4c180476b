/*
 * Runs a full-screen first-launch guide as a system-alert dialog that walks the user through the
 * floating button, its panel, a notification shortcut and gesture settings. show builds the dialog
 * and sizes its window; onCreate binds the views, registers closeReceiver for the guide
 * broadcasts, turns auto-rotation off and posts message 1 to handler to start the sequence. Each
 * step method starts a nineoldandroids animation or a GuideOverlay flight whose listener or
 * callback gets this dialog and a step number, so steps chain through those objects, the handler
 * and the broadcasts rather than through direct calls. closeGuide, used by the skip text and the
 * back key, undoes the rotation, receiver and timer changes and dismisses.
 */
package com.calbevex.easytouch.ui350;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.floatui.DoneCallback;
import com.calbevex.assistivetouch.floatui.FloatButtonManager;
import com.calbevex.assistivetouch.floatui.GuideOverlay;
import com.calbevex.assistivetouch.floatui.GuidePanelController;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.simpletools.common.util.ExitManager;
import com.calbevex.assistivetouch.R;

public class BootGuideView extends Dialog implements View.OnClickListener {
    private static final String TAG = BootGuideView.class.getSimpleName();
    /**
     * Set true in onCreate and false in closeGuide, so it reflects whether a guide dialog is
     * currently between those two points.
     */
    public static boolean isGuideShowing = false;
    public static boolean isLocked = false;
    public static boolean isDismissing = false;
    /**
     * Static because show fills it before the dialog exists; it is read from the system
     * status_bar_height dimension on every show call.
     */
    private static int statusBarHeight;
    /**
     * Records whether onCreate switched auto-rotation off, so closeGuide restores it only in that
     * case and never turns on rotation the user had disabled.
     */
    private boolean wasAutoRotate = false;
    FloatButtonManager floatingManager;
    ImageView gestureSelectImage;
    TextView gestureTitle;
    /**
     * Receives the numbered messages posted by onCreate and onClick; closeGuide removes the queued
     * ones so no step runs after the dialog is gone.
     */
    Handler handler = new BootGuideHandler(this);
    ImageView notifyArrow;
    ImageView notifyHint;
    GuideOverlay flyAnimator;
    TextView guideContent;
    private ImageView startButton;
    GuidePanelController touchController;
    ImageView enterButton;
    TextView skipText;
    RelativeLayout rootLayout;
    LinearLayout restartLayout;
    ImageView restartButton;
    ImageView logoImage;
    private ImageView backgroundImage;
    /**
     * Registered in onCreate for the guide completion actions and CLOSE_SYSTEM_DIALOGS, and
     * unregistered in closeGuide.
     */
    BroadcastReceiver closeReceiver = new GuideEventReceiver(this);
    Context context;
    private GuideStepCallback callback;

    /**
     * Private so the dialog is only built through show; the theme is picked by the isMeizu brand
     * check before the window exists.
     */
    private BootGuideView(Context context, GuideStepCallback callback) {
        super(context, isMeizu() ? ResourceHelper.getResourceId(context, "style",
                        "AccessSetting.Theme")
                : ResourceHelper.getResourceId(context, "style",
                        "FullBootGuideTheme"));
        this.context = context;
        this.callback = callback;
    }

    /**
     * Cancels the exit timer first, since closeGuide schedules it again when the guide ends.
     */
    public static void show(Context context, GuideStepCallback callback) {
        ExitManager.cancelExitTimer();
        BootGuideView dialog = new BootGuideView(context, callback);
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        Resources systemSource = Resources.getSystem();
        statusBarHeight = systemSource
                .getDimensionPixelSize(Resources.getSystem()
                        .getIdentifier("status_bar_height", "dimen", "android"));
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay()
                .getMetrics(displayMetrics);
        Rect visibleFrame = new Rect();
        dialog.getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(visibleFrame);
        // The window height is the display height minus the top of the decor view's visible frame;
        // with a 1920 px display and a frame top of 72 px the height is 1848 px.
        params.height = displayMetrics.heightPixels - visibleFrame.top;
        params.width = displayMetrics.widthPixels;
        dialog.show();
    }

    /**
     * Moves a view from the horizontal centre to fully off the left edge in 500 ms; with a 1080 px
     * screen and a 600 px view, x goes from 240 to -700, the extra 100 px keeping it clear of the
     * edge.
     */
    private void slideOut(View view, int currentStep) {
        // measure(0, 0) measures with unspecified size, so the width used below is the view's
        // natural width even before layout.
        view.measure(0, 0);
        view.getLeft();
        int viewWidth = view.getMeasuredWidth();
        // Integer division happens before the float cast, so an odd difference loses half a pixel.
        float xFrom = (float) ((ScreenSizeUtils.getScreenSize(context)[0] - viewWidth) / 2);
        float xTo = (float) (-viewWidth - 100);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "x", new float[]{xFrom, xTo});
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new GuideTextAnimListener(this, view, currentStep));
        objectAnimator.start();
    }

    /**
     * Returns false for an empty brand; otherwise the brand is compared ignoring case.
     */
    private static boolean isMeizu() {
        String factory = Build.BRAND;
        if (TextUtils.isEmpty(factory) || !factory.equalsIgnoreCase("Meizu")) {
            return false;
        }
        return true;
    }

    /**
     * Its first lines do the same as resetBackground, then every external effect of the guide is
     * undone before dismiss.
     */
    final void closeGuide() {
        isGuideShowing = false;
        rootLayout.setBackgroundColor(context.getResources()
                .getColor(R.color.white));
        skipText.setTextColor(context.getResources()
                .getColor(R.color.color_guide_content));
        backgroundImage.setVisibility(View.VISIBLE);
        // Both broadcasts go to other receivers of these actions; this dialog's own receiver is
        // unregistered below.
        Intent intent = new Intent("com.calbevex.easytouch.guide.close");
        context.sendBroadcast(intent);
        Intent activityCloseIntent = new Intent("com.calbevex.easytouch.guide.activity.close");
        context.sendBroadcast(activityCloseIntent);
        if (touchController != null) {
            touchController.removeFromWindow();
        }
        // Removes each numbered message the handler may still hold, so a delayed step does not
        // fire on a dismissed dialog.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        handler.removeMessages(6);
        handler.removeMessages(7);
        handler.removeMessages(8);
        handler.removeMessages(9);
        handler.removeMessages(19);
        handler.removeMessages(11);
        handler.removeMessages(12);
        handler.removeMessages(13);
        handler.removeMessages(14);
        // The exit timer is scheduled again here, pairing with the cancels in show, onCreate and
        // hideRootLayout.
        floatingManager.cancelNotification();
        ExitManager.scheduleExitTimer();
        // The callback is told before the shown flag is saved and before rotation and the receiver
        // are restored.
        callback.onGuideStep();
        DeviceSettings.getInstance()
                .markGuideShown(context);
        // Restore auto-rotation if the guide turned it off
        if (wasAutoRotate) {
            Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 1);
        }
        // If the receiver is no longer registered, for example when closeGuide runs a second time,
        // unregisterReceiver throws IllegalArgumentException; catching it lets dismiss still run.
        try {
            context.unregisterReceiver(closeReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * First visible step: fades the start button in and slides the intro text in from the right,
     * handing step 1 to the slide-in listener.
     */
    public final void showIntro() {
        fadeIn(startButton, -1);
        guideContent.setText(context.getResources()
                .getString(R.string.str_click_boot_animation));
        slideInCenter(guideContent, 1);
    }

    /**
     * Places gestureSelectImage over the given window rectangle, then flies the overlay to a point
     * inside it; rule 10 is RelativeLayout.ALIGN_PARENT_TOP, so topMargin is measured from the
     * layout's top.
     */
    public final void showGestureHint(int left, int top, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(10);
        params.leftMargin = left;
        // Under the brand check the status bar height is taken off the top margin, or nothing when
        // the dimension id is 0.
        if (isMeizu()) {
            int statuBarResId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            params.topMargin = top - (statuBarResId > 0 ? context.getResources()
                    .getDimensionPixelSize(statuBarResId) : 0);
        } else {
            params.topMargin = top;
        }
        gestureSelectImage.setLayoutParams(params);
        gestureSelectImage.invalidate();
        gestureSelectImage.setVisibility(View.VISIBLE);
        // The target is centred horizontally and a third of the way down; left 100, width 200, top
        // 400, height 300 give (200, 500).
        int desX = left + width / 2;
        int desY = top + height / 3;
        GuideStepAdvanceCallback stepChangeCallback = new GuideStepAdvanceCallback(this);
        ImageView imageView = gestureSelectImage;
        flyAnimator.show(context, imageView, desX, desY, true, 1000, stepChangeCallback);
    }

    public final void pulseFade(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        objectAnimator.setDuration(500);
        // Two repeats in REVERSE mode play fade in, fade out, fade in, ending fully visible.
        objectAnimator.setRepeatCount(2);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.addListener(new GuideFadeInListener(this, view));
        objectAnimator.start();
    }

    /**
     * Slides a view in from the right screen edge to the centre in 500 ms, handing currentStep to
     * GuideShowAnimListener when it runs.
     */
    public final void slideInCenter(View view, int currentStep) {
        view.measure(0, 0);
        view.getLeft();
        int viewWidth = view.getMeasuredWidth();
        int textViewWidth = viewWidth;
        int maxWidth = DisplayUtils.dpToPx(context, 350.0f);
        // Views at least 350 dp wide are centred as if 350 dp wide, and guideContent text is
        // centred to fit that box.
        if (viewWidth >= maxWidth) {
            textViewWidth = maxWidth;
            guideContent.setGravity(Gravity.CENTER);
        }
        int screenWidth = ScreenSizeUtils.getScreenSize(context)[0];
        float xFrom = (float) screenWidth;
        int boxWidth = textViewWidth;
        // With a 1080 px screen and a 700 px view, x ends at 190; if 350 dp is 1050 px and the
        // view measures 1200 px, the box is 1050 px and x ends at 15.
        float xTo = (float) ((screenWidth - boxWidth) / 2);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "x", new float[]{xFrom, xTo});
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(new GuideShowAnimListener(this, view, currentStep));
        objectAnimator.start();
    }

    /**
     * The duration is caller-chosen: 500 ms for the normal steps and 100 ms in fadeOutPanels.
     */
    public final void fadeOut(View view, int currentStep, int duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{1.0f, 0.0f});
        objectAnimator.setDuration((long) duration);
        objectAnimator.addListener(
                new GuideStepAnimListener(this, view, currentStep));
        objectAnimator.start();
    }

    /**
     * The target is given in window coordinates, so it lines up with overlay positions measured
     * the same way.
     */
    public final void moveToView(View targetView, DoneCallback callback) {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        flyAnimator.moveTo(targetView, location[0], location[1], callback);
    }

    /**
     * Starts the guide proper: the start button and logo fade with no step number passed on, and
     * the text slide-out carries step 2.
     */
    public final void beginGuide() {
        // The screen is kept on while the guide animates; hideRootLayout clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fadeOut(startButton, -1, 500);
        fadeOut(logoImage, -1, 500);
        slideOut(guideContent, 2);
    }

    public final void fadeIn(View view, int currentStep) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{0.0f, 1.0f});
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new GuideOverAnimListener(this, view, currentStep));
        objectAnimator.start();
    }

    public final void hideText() {
        slideOut(guideContent, 3);
    }

    /**
     * Flies the overlay image to 30 dp right of the panel's left item, without the flag passed as
     * true in showGestureHint, over 1000 ms.
     */
    public final void showNotifyHint() {
        GuideStartCallback callback = new GuideStartCallback(this);
        View notifyIcon = touchController.adapter.mainPanelLeft;
        int[] location = new int[2];
        notifyIcon.getLocationInWindow(location);
        View imageView = notifyIcon;
        flyAnimator.show(context, imageView, location[0] + DisplayUtils.dpToPx(context, 30.0f),
                location[1], false, 1000, callback);
    }

    /**
     * Shows the panel outside edit mode and fades it in, handing step 6 to the fade listener.
     */
    public final void showGestureDone() {
        // The centre slot's category must be set before show() so the panel draws the notify item
        // that the guide added there.
        touchController.adapter.centerItemType = 3;
        touchController.adapter.applyEditMode(false);
        touchController.show();
        fadeIn(touchController.panelView, 6);
    }

    /**
     * Both fades take 100 ms; only the panel fade carries a step number, 7.
     */
    public final void fadeOutPanels() {
        fadeOut(rootLayout, -1, 100);
        fadeOut(touchController.panelView, 7, 100);
    }

    public final void slideOutContent() {
        slideOut(guideContent, 8);
    }

    public final void openGestureSettings() {
        Intent intent = new Intent(context, GuideGestureSettingActivity.class);
        // from_where 1 is passed to the started activity; its meaning is decided there.
        intent.putExtra("from_where", 1);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openGestureSelect() {
        Intent intent = new Intent(context, GestureSelectActivity350.class);
        intent.putExtra("type", 3);
        intent.putExtra("from_where", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows the floating button, then flies the overlay onto it; with layoutParams y 500 and
     * height 150 the target y is 550, a third down the button, over 1200 ms.
     */
    public final void flyToFloating() {
        floatingManager.show();
        GuideProgressCallback callback = new GuideProgressCallback(this);
        int floaterX = floatingManager.layoutParams.x;
        int floaterY = floatingManager.layoutParams.y + (floatingManager.layoutParams.height / 3);
        GuideOverlay guideOverlay = flyAnimator;
        Context context = this.context;
        View imageView = floatingManager.floatButton;
        guideOverlay.show(context, imageView, floaterX, floaterY, true, 1200, callback);
    }

    /**
     * Shows the notification and the arrow while hiding the hint, then hands control to
     * GuideHideRunnable one second later.
     */
    public final void showNotifyArrow() {
        floatingManager.showNotification();
        notifyArrow.setVisibility(View.VISIBLE);
        notifyHint.setVisibility(View.INVISIBLE);
        handler.postDelayed(new GuideHideRunnable(this), 1000);
    }

    /**
     * Pairs with beginGuide and showRestartStep: the keep-screen-on flag is cleared here while the
     * root layout fades with step 13.
     */
    public final void hideRootLayout() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ExitManager.cancelExitTimer();
        fadeOut(rootLayout, 13, 500);
    }

    /**
     * Replays the guide from its start: the restart and enter buttons fade with step 14, the logo
     * fades with none and the text slide-out carries step 2 as in beginGuide.
     */
    public final void showRestartStep() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fadeOut(restartButton, 14, 500);
        fadeOut(enterButton, 14, 500);
        fadeOut(logoImage, -1, 500);
        skipText.setVisibility(View.VISIBLE);
        // Emptying the centre slot and refreshing the adapter replays the panel from its first
        // state.
        touchController.adapter.centerItemType = 0;
        touchController.adapter.notifyDataSetChanged();
        slideOut(guideContent, 2);
    }

    /**
     * Opaque white background with the guide content colour on the skip text;
     * setTranslucentBackground below is its counterpart.
     */
    public final void resetBackground() {
        rootLayout.setBackgroundColor(context.getResources()
                .getColor(R.color.white));
        skipText.setTextColor(context.getResources()
                .getColor(R.color.color_guide_content));
        backgroundImage.setVisibility(View.VISIBLE);
    }

    public final void setTranslucentBackground() {
        rootLayout.setBackgroundColor(context.getResources()
                .getColor(R.color.white_translucent));
        skipText.setTextColor(context.getResources()
                .getColor(R.color.white));
        backgroundImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        closeGuide();
    }

    @Override
    public void onClick(View button) {
        switch (button.getId()) {
            case R.id.iv_bt_start:
                // Buttons are disabled on the first tap so a second tap cannot queue another
                // delayed step message.
                handler.sendEmptyMessageDelayed(2, 500L);
                startButton.setEnabled(false);
                return;
            case R.id.iv_bt_restart:
                restartButton.setEnabled(false);
                handler.sendEmptyMessageDelayed(14, 500L);
                return;
            case R.id.iv_bt_enter:
                enterButton.setEnabled(false);
                // The root layout fades for 500 ms and GuideRefreshRunnable is posted with the
                // same delay, so it runs about when the fade ends.
                fadeOut(rootLayout, -1, 500);
                handler.postDelayed(new GuideRefreshRunnable(this), 500L);
                return;
            case R.id.tv_skip_guide:
                closeGuide();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TYPE_SYSTEM_ALERT lets the dialog show from a non-activity context above other apps; it
        // is set before the content view is attached.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        setContentView(R.layout.activity_boot_guide_layout);
        if (isMeizu()) {
            // Under the brand check the window is forced to match parent in both directions,
            // replacing the size set in show.
            getWindow().setLayout(-1, -1);
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rl_guide_layout);
        skipText = (TextView) findViewById(R.id.tv_skip_guide);
        skipText.setOnClickListener(this);

        if (isMeizu()) {
            // Under the brand check the skip text loses its layout margins and is pinned to the
            // right edge.
            RelativeLayout.LayoutParams skiplp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            skiplp.setMargins(0, 0, 0, 0);
            skiplp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            skipText.setLayoutParams(skiplp);
        }

        notifyHint = (ImageView) findViewById(R.id.iv_notify_hint);
        notifyHint.setVisibility(View.INVISIBLE);
        notifyArrow = (ImageView) findViewById(R.id.iv_notify_arrow);
        notifyArrow.setVisibility(View.INVISIBLE);

        if (isMeizu()) {
            RelativeLayout.LayoutParams arrowlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            arrowlp.setMargins(DisplayUtils.dpToPx(context, 50), 0, 0, 0);
            notifyArrow.setLayoutParams(arrowlp);
        }

        gestureSelectImage = (ImageView) findViewById(R.id.iv_guesture_select);
        gestureSelectImage.setVisibility(View.INVISIBLE);
        gestureTitle = (TextView) findViewById(R.id.tv_guesture_title);
        String title =
                context.getResources().getString(R.string.setting) + " > " + context.getResources()
                        .getString(R.string.custom_action);
        gestureTitle.setText(title);
        gestureTitle.setVisibility(View.INVISIBLE);
        logoImage = (ImageView) findViewById(R.id.iv_et_logo);
        guideContent = (TextView) findViewById(R.id.tv_guide_content);
        startButton = (ImageView) findViewById(R.id.iv_bt_start);
        startButton.setOnClickListener(this);
        restartLayout = (LinearLayout) findViewById(R.id.ll_bt_restart);
        restartButton = (ImageView) findViewById(R.id.iv_bt_restart);
        restartButton.setOnClickListener(this);
        enterButton = (ImageView) findViewById(R.id.iv_bt_enter);
        enterButton.setOnClickListener(this);
        backgroundImage = (ImageView) findViewById(R.id.iv_bt_bg);
        // The restart group stays hidden at first, and resetBackground gives the opaque look the
        // guide starts with.
        restartLayout.setVisibility(View.GONE);
        resetBackground();
        touchController = new GuidePanelController(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calbevex.easytouch.guide.edit.notify.complete");
        intentFilter.addAction("com.calbevex.easytouch.guide.edit.guesture.complete");
        intentFilter.addAction("com.calbevex.easytouch.guide.setting.complete");
        intentFilter.addAction("com.calbevex.easytouch.guide.guesture.select.complete");
        intentFilter.addAction("com.calbevex.easytouch.guide.notification.button.show");
        intentFilter.addAction("com.calbevex.easytouch.guide.guesture.select.item.height");
        intentFilter.addAction("com.calbevex.easytouch.guide.guesture.select.show.end");
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // The receiver is registered on the passed context; closeGuide unregisters it.
        context.registerReceiver(closeReceiver, intentFilter);

        // Both come from shared instances, so they hold state beyond this dialog; onStop removes
        // the floating view and hides the overlay.
        floatingManager = FloatButtonManager.getInstance(context);
        flyAnimator = GuideOverlay.getInstance();
        ExitManager.cancelExitTimer();
        isGuideShowing = true;
        wasAutoRotate = false;
        // Turn auto-rotation off while the guide is shown
        try {
            if (1 == Settings.System.getInt(context.getContentResolver(),
                    "accelerometer_rotation")) {
                wasAutoRotate = true;
                Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 0);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Message 1 after 100 ms begins the step sequence once the content view has been set.
        handler.sendEmptyMessageDelayed(1, 100L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also closes the guide here before the default Dialog key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeGuide();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Leaving the foreground removes the floating button view and hides the overlay.
        floatingManager.removeView();
        flyAnimator.hide();
    }
}
