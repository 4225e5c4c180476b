package com.calbevex.easytouch;

import android.animation.Animator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.analytics.core.AnalyticsTracker;
import com.license.check.LicenseManager;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.database.AppRecordDao;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelAnimationHelper;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.assistivetouch.helper.ViewAnchors;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.easytouch.material.design.anim.RevealAnimator;
import com.calbevex.easytouch.material.design.anim.RevealAnimatorFactory;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.stats.core.EventTracker;
import com.calbevex.assistivetouch.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"deprecation", "unchecked"})
public class EasyTouchService extends Service implements
        SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener {

    boolean destroyed = false; // mark: is service destroyed ?

    public WindowManager windowManager;
  
    public ViewPager viewPager; // the viewpager
    public static List<EasyTouchMessage> messages = new ArrayList<EasyTouchMessage>();
    public int currentPage; // current actived tab

    public static int pendingRootIndex = -1;
    public static int pendingRootFavorId = -1;
    public static int pendingRootMode = -1;

    //Expand mainPanel icon
    int currentTab;
    LongPressPanelGuildDialog longPressGuideDialog; // the longpress tips dialog
  
    public static final String ACTION_ANIMATION_SETTING_CHANGED = "com.calbevex.assistivetouch."
            + EasyTouchService.class.getName() + ".ANIMATION_SETTING_CHANGED";
    public static final String ACTION_APP_LAUNCHER_CHANGED = "com.calbevex.assistivetouch."
            + EasyTouchService.class.getName() + ".APP_LAUNCHER_CHANGED";
    public static final String ACTION_OPEN_MINI_CAMERA = "com.calbevex.assistivetouch."
            + EasyTouchService.class.getName() + ".OPEN_MINI_CAMERA";
    public static final String ACTION_OPEN_FLOAT_DIALOG = "com.calbevex.assistivetouch."
            + EasyTouchService.class.getName() + ".OPEN_FLOAT_DIALOG";
    public static final String ACTION_EDIT_MAIN_PANEL_ITEM = "com.calbevex.assistivetouch."
            + EasyTouchService.class.getName() + ".ACTION_EDIT_MAIN_PANEL_ITEM";
    public int margin;

    int offsetX, offsetY;

    public View mainPanelView;

    public View hiddenPanelView;


    private int savedOrientation;
    private AbsoluteLayout.LayoutParams savedLayoutParams;
   
    FloatImageButton floatButton;
    ViewGroup easyTouchLayout;
  
    public DeviceSettings settingsHelper;
    ThemeManager resourceHelper;

    public HashMap<Integer, ArrayList<LayoutItem>> panelItemsById = new HashMap<Integer, ArrayList<LayoutItem>>();
    public HashMap<Integer, LayoutItem> itemsById = new HashMap<Integer, LayoutItem>();
  
    public EasyTouchMessage selectedMessage; // selected message tips
    Animation[][] animationTable = new Animation[3][3]; // the animation table
    MessageTimerTask favorHandler = new MessageTimerTask(EasyTouchService.this);

    public Handler handler = new PanelHandler(EasyTouchService.this);

    /**
     * 
     * @param targetPage
     */
    public final void showPanel(final int targetPage) {
        // Everything below assumes the panel views still exist, so a destroyed service ignores the
        // call.
        if (!destroyed) {
            // The status bar height is read from the platform's own "status_bar_height" dimen. It
            // is used to keep the panel's bottom edge clear of the status bar.
            int status_bar_height = Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
            int[] screenSize = ScreenSizeUtils.getScreenSize(getApplicationContext());
            AbsoluteLayout.LayoutParams pLayoutParams = (AbsoluteLayout.LayoutParams) mainPanelView
                    .getLayoutParams();
            int mWindowWidth = pLayoutParams.width;
            // The panel is placed as a square of this side. Smart displacement uses it for both
            // width and height.
            int mWindowHeight = getResources().getDimensionPixelSize(
                    R.dimen.size_dialog);

            DeviceSettings.getInstance();
            // With smart displacement on, the panel is centred on the floating button and then
            // pushed back inside the screen. Otherwise it is centred on the screen.
            if (PrefHelper.getBoolean("smart_displacement", false)) {
                // 智能位移
                WindowManager.LayoutParams wLayoutParams = (WindowManager.LayoutParams) floatButton.getLayoutParams();
                int x = wLayoutParams.x;
                int y = wLayoutParams.y;
                // The button position is clamped into [0, screen size] before its centre is taken.
                // A button dragged partly off screen still yields a centre near the edge.
                if (x < 0)
                    x = 0;
                if (x >= screenSize[0])
                    x = screenSize[0];
                if (y < 0)
                    y = 0;
                if (y >= screenSize[1])
                    y = screenSize[1];
                int centerX = x + wLayoutParams.width / 2;
                int centerY = y + wLayoutParams.height / 2;
                // offsetX and offsetY shift the result into the coordinates of the layout holding
                // the panel. For example, a button centre of 500 with a side of 400 and offsetX 0
                // gives a left edge of 300.
                int mTargetX = centerX - mWindowHeight / 2 - offsetX;
                int mTargetY = centerY - mWindowHeight / 2 - offsetY;
                // 超出左、上屏幕边界
                if (mTargetX - margin < 0 - offsetX)
                    mTargetX = 0 - offsetX + margin;
                if (mTargetY - margin < 0 - offsetY)
                    mTargetY = 0 - offsetY + margin;
                // 超出右、有屏幕边界
                if (mTargetX + mWindowHeight + margin >= screenSize[0])
                    mTargetX = screenSize[0] - mWindowHeight - margin
                            - offsetX;
                // The bottom limit subtracts the status bar as well. With a screen height of 1920,
                // a status bar of 72, a side of 400 and a margin of 10, the top is capped at 1438
                // - offsetY.
                if (mTargetY + mWindowHeight + margin >= screenSize[1] - status_bar_height)
                    mTargetY = screenSize[1] - mWindowHeight
                            - status_bar_height - margin - offsetY;
                pLayoutParams.x = mTargetX;
                pLayoutParams.y = mTargetY;
            } else { // default
                // The default centering uses the panel width for both axes, so the result assumes
                // a square panel.
                int left = (screenSize[0] - mWindowWidth) / 2;
                int top = (screenSize[1] - mWindowWidth) / 2;
                pLayoutParams.x = left;
                pLayoutParams.y = top;
            }

            // remember main panel layout params
            DeviceSettings.getInstance();
            if (PrefHelper.getBoolean("smart_displacement", false)) {
                // Only smart displacement records the position and orientation. The first call
                // copies the params; later calls update just x and y on the saved copy.
                if (savedLayoutParams == null) { // p original layout
                    savedLayoutParams = new AbsoluteLayout.LayoutParams(
                            pLayoutParams.width, pLayoutParams.height,
                            pLayoutParams.x, pLayoutParams.y);
                } else { // from hidden window to remember its previous
                         // position and set x y
                    savedLayoutParams.x = pLayoutParams.x;
                    savedLayoutParams.y = pLayoutParams.y;
                }

                savedOrientation = getResources().getConfiguration().orientation;
            }

            mainPanelView.setLayoutParams(pLayoutParams);
            mainPanelView.setOnClickListener(new ServiceClickListener(this));

            // The floating button is hidden before the panel layer is shown, so both are never
            // visible at once.
            hideFloatButton();
            easyTouchLayout.setVisibility(View.VISIBLE);

            // apply panel background alpha
            hiddenPanelView.getBackground().setAlpha(
                    settingsHelper.getAlphaValue());
            hiddenPanelView.invalidate();

            // show viewPager
            if (targetPage == R.id.lay_main_custom) {
                viewPager.setVisibility(View.VISIBLE);
            }

            // reset indexes
            if (targetPage == R.id.lay_main_custom) {
                // Indexes are reset before switchPanel, because switchPanel reads pendingRootMode
                // to pick its reveal anchor.
                resetPanelIndexes();
            }

            // show current page
            switchPanel(0, targetPage, false);

            if (targetPage == R.id.lay_main_custom) {
                // get params from floatButton and get its center coordinates
                WindowManager.LayoutParams floatParams = (WindowManager.LayoutParams) floatButton
                        .getLayoutParams();
                int fFloatButtonCenterX = floatParams.x;
                int fFloatButtonCenterY = floatParams.y;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // get params from mainPanel, get its center  coordinates and use this
                    // as pivotX and pivotY
                    AbsoluteLayout.LayoutParams mainLayoutParams = (AbsoluteLayout.LayoutParams)
                            mainPanelView.getLayoutParams();
                    // The reveal starts at the button centre expressed in panel coordinates. It is
                    // clamped into the panel, because createCircularReveal centres must lie within
                    // the view for the animation to look anchored.
                    int pivotX = fFloatButtonCenterX - mainLayoutParams.x + floatParams.width / 2;

                    if (pivotX < 0) {
                        pivotX = 0;
                    } else if (pivotX > mainLayoutParams.width) {
                        pivotX = mainLayoutParams.width;
                    }

                    int pivotY = fFloatButtonCenterY - mainLayoutParams.y + floatParams.height / 2;

                    if (pivotY < 0) {
                        pivotY = 0;
                    } else if (pivotY > mainLayoutParams.height) {
                        pivotY = mainLayoutParams.height;
                    }

                    float startRadius = (float) Math.hypot(floatButton.getWidth() / 2,
                            floatButton.getHeight() / 2);
                    // The end radius reaches the panel corner farthest from the pivot, so the
                    // circle covers the whole panel when the reveal finishes.
                    float endRadius = (float) Math.hypot(
                            Math.max(Math.abs(mainPanelView.getWidth() - pivotX), pivotX),
                            Math.max(Math.abs(mainPanelView.getHeight() - pivotY), pivotY));

                    android.animation.Animator circularAnimator = ViewAnimationUtils.
                            createCircularReveal(mainPanelView, pivotX, pivotY, startRadius, endRadius);
                    circularAnimator.addListener(new PanelGuildAnimatorListener
                            (EasyTouchService.this));
                    circularAnimator.setInterpolator(new DecelerateInterpolator(4f));
                    circularAnimator.setDuration(400);
                    circularAnimator.start();
                }
                else {
                    AbsoluteLayout.LayoutParams mainLayoutParams = (AbsoluteLayout.LayoutParams)
                            mainPanelView.getLayoutParams();
                    // Before Lollipop the helper receives the button's top-left corner, not its
                    // centre, relative to the panel.
                    int pivotX = fFloatButtonCenterX - mainLayoutParams.x;
                    int pivotY = fFloatButtonCenterY - mainLayoutParams.y;

                    PanelAnimationHelper.showReveal(mainPanelView, pivotX, pivotY,
                            new PanelGuildAnimationListener(EasyTouchService.this));
                }
            }

            AnalyticsTracker.onPanelShow(getApplicationContext());

            initAnalytics();

            EventTracker.startSession(getApplicationContext());
            EventTracker.logPageView(getApplicationContext());

            // Settings statistics are reported at most once per saved date. The time is saved only
            // after reporting.
            String currentTime = getCurrentDate();
            String savedTime = getSavedTime();
            if (!currentTime.equals(savedTime)) {
                reportSettingsStats();
                saveTime();
            }

            EventTracker.logEvent(getApplicationContext(),
                    "mainpanel_click", "open");

            // Each show restarts a 30-second timer that auto-dismisses the panel. Any earlier
            // pending dismiss is removed first, so only one timer is ever queued.
            handler.removeMessages(TASK_DIMISS_EASYTOUCH);
            handler.sendEmptyMessageDelayed(TASK_DIMISS_EASYTOUCH, 30 * 1000);
        }
    }

    /**
     * switch from the current page to the target page
     * 
     * @param direction
     *            id of the page currently shown, 0 if none
     * @param targetPage
     *            id of the page to show, 0 if none
     * @param toOut
     *            reveal out of the current page instead of into the target page
     */
    public final void switchPanel(final int direction, final int targetPage,
                             boolean toOut) {
        if (destroyed)
            return;

        // currentTab tracks the last page involved: the target when there is one, otherwise the
        // page being left. hidePanel and closePanel rely on it to find the view to hide.
        if (targetPage > 0)
            currentTab = targetPage;
        else if (direction > 0)
            currentTab = direction;

        currentPage = direction; // set current tab

        // anchor center coordinates
        int pivotIndex = -1;

        // The reveal anchor comes from whichever control opened the page. Mode 1 uses the panel
        // slot index, mode 2 uses the favor id, and any other mode uses -1.
        switch (pendingRootMode) {
        case PENDING_ROOT_MODE_PANEL:
            pivotIndex = pendingRootIndex;
            break;
        case PENDING_ROOT_MODE_FAVOR:
            pivotIndex = pendingRootFavorId;
            break;
        default:
            pivotIndex = -1;
            break;
        }

        final int[] anchor = ViewAnchors.getAnchorPoint(hiddenPanelView,
                pivotIndex);

        // A non-zero direction means a page is already shown, so this branch animates between two
        // pages. Zero means a first show.
        if (direction > 0) {
            // hide current tab
            final View currentView = mainPanelView.findViewById(direction);

            if (targetPage > 0) {
                refreshPanel(targetPage);
                final View targetView = mainPanelView.findViewById(targetPage);
                // The built-in theme uses local resources directly. A theme from another package
                // loads its background asynchronously, and the callback applies the alpha once it
                // is set.
                if (!toOut) { // SwitchInAnimation
                    if (getPackageName().equals(
                            resourceHelper
                                    .getCurrentThemePackage(EasyTouchService.this))) {
                        currentView.setBackgroundColor(getResources().getColor(
                                R.color.color_change_panle));
                        currentView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        currentView.invalidate();
                        targetView.setBackgroundResource(R.drawable.bg_touch);
                        targetView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        targetView.invalidate();
                        targetView.setVisibility(View.VISIBLE);
                    } else {
                        int colorvalue = resourceHelper
                                .readThemeColor(EasyTouchService.this, "values", "stylecolors",
                                        "color_change_panle", R.color.transparent);
                        currentView.setBackgroundColor(colorvalue);
                        currentView
                                .getBackground()
                                .setAlpha(
                                        colorvalue == 0 ? settingsHelper
                                                        .getAlphaValue()
                                                : (settingsHelper
                                                        .getAlphaValue() / 2));
                        currentView.invalidate();
                        resourceHelper.setViewBackgroundWithCallback(
                                targetView, getApplicationContext(),
                                "drawable-hdpi", "bg_touch",
                                new UpdateBackgroundAlphaCallback(
                                        EasyTouchService.this, targetView));
                    }

                } else { // SwitchOutAnimation
                    if (getPackageName().equals(
                            resourceHelper
                                    .getCurrentThemePackage(EasyTouchService.this))) {
                        currentView.setBackgroundColor(getResources().getColor(
                                R.color.color_change_panle));
                        currentView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        currentView.invalidate();
                        targetView.setBackgroundResource(R.drawable.bg_touch);
                        targetView.getBackground().setAlpha(
                                settingsHelper
                                        .getAlphaValue());
                        targetView.invalidate();
                        targetView.setVisibility(View.VISIBLE);
                    } else {
                        int colorvalue = resourceHelper
                                .readThemeColor(EasyTouchService.this, "values",
                                        "stylecolors",
                                        "color_change_panle",
                                        R.color.transparent);
                        // When switching out with a transparent change colour, the current view
                        // itself gets the panel background, and the callback shows both views.
                        if (colorvalue != 0) {
                            currentView.setBackgroundColor(colorvalue);
                            currentView
                                    .getBackground()
                                    .setAlpha(
                                            settingsHelper
                                                    .getAlphaValue() / 2);
                            currentView.invalidate();
                            resourceHelper.setViewBackgroundWithCallback(
                                    targetView, getApplicationContext(),
                                    "drawable-hdpi", "bg_touch",
                                    new ViewShowCallback(EasyTouchService.this,
                                            targetView));
                        } else {
                            resourceHelper.setViewBackgroundWithCallback(
                                    currentView, getApplicationContext(),
                                    "drawable-hdpi", "bg_touch",
                                    new DualViewShowCallback(EasyTouchService.this, targetView,
                                            currentView));
                        }
                    }
                }

                float radius;

                // Anchors at the four edge slots (0, 2, 4, 6) need a larger radius to cover the
                // far side. They use 5/6 of both dimensions; other anchors use half the width.
                if (pivotIndex == PENDING_ROOT_TOP
                        || pivotIndex == PENDING_ROOT_LEFT
                        || pivotIndex == PENDING_ROOT_BOTTOM
                        || pivotIndex == PENDING_ROOT_RIGHT) {
                    radius = (float) Math.hypot(hiddenPanelView.getWidth() * 5 / 6, hiddenPanelView.getHeight() * 5 / 6);
                } else {
                    radius = (float) Math.hypot(hiddenPanelView.getWidth() / 2, hiddenPanelView.getHeight() * 5 / 6);
                }

                RevealAnimator animator = null;
                // Switching in grows the target page from radius 0. Switching out shrinks the
                // current page down to 0.
                if (!toOut) {
                    animator = RevealAnimatorFactory.createReveal(targetView, anchor[0], anchor[1], 0, radius);
                } else {
                    animator = RevealAnimatorFactory.createReveal(currentView, anchor[0], anchor[1], radius, 0);
                }
                // PanelHideListener receives both views so it can settle their visibility when the
                // animation ends.
                animator.addListener(new PanelHideListener(EasyTouchService.this, currentView, targetView));

                if (!toOut) {
                    animator.setInterpolator(new DecelerateInterpolator());
                } else {
                    animator.setInterpolator(new AccelerateInterpolator());
                }

                animator.start();
                animator.commit();
            }
        } else {
            if (targetPage > 0) {
                View targetView = mainPanelView.findViewById(targetPage);
                // show target page

                targetView.setVisibility(View.VISIBLE);

                refreshPanel(targetPage);

                ArrayList<LayoutItem> itemList = panelItemsById
                        .get(targetPage);
                // if found, animate current page
                if (itemList != null && itemList.size() > 0) {
                    for (LayoutItem item : itemList) {
                        // The custom page shows its items at once and clears stale animations.
                        // Other pages play the per-cell animation taken from
                        // animationTable[row][column], when one exists.
                        if (targetPage == R.id.lay_main_custom) {
                            item.view.setVisibility(View.VISIBLE);
                            item.view.clearAnimation();
                        } else {
                            Animation animation = animationTable[item.row][item.column];

                            if (animation != null) {
                                animation
                                        .setAnimationListener(new AnimationStartMessageListener(
                                                EasyTouchService.this, item));
                            }

                            // show current tab

                            if (animation != null) {
                                item.view.startAnimation(animation);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 移除消息提示
     * 
     * @param message
     */
    public final void removeMessage(EasyTouchMessage message) {
        if (message != null) {
            // Removing the selected message also clears the selection and the red dot on the
            // floating button. Other messages are only dropped from the list.
            if (selectedMessage != null
                    && selectedMessage.id.equals(message.id)) {
                selectedMessage = null;

                if (floatButton != null)
                    floatButton.setRedDotVisible(false);
            }

            if (messages != null)
                messages.remove(message);
        }
    }

    /**
     * 隐藏主面板 hidPanel
     */
    public final void hidePanel(boolean animated) {
        // There is nothing to animate when the panel is not on screen, so the hide falls back to
        // the instant path.
        if (animated && this.mainPanelView != null
                && !this.mainPanelView.isShown()) {
            animated = false;
        }
        // While the long-press guide dialog is showing, the panel stays open and the call does
        // nothing.
        if (longPressGuideDialog != null && longPressGuideDialog.isShowing()) {
            return;
        }

        if (destroyed)
            return;

        // Pending message timers and the auto-dismiss timer are cancelled, so neither fires after
        // the panel is gone.
        if (favorHandler != null) {
            favorHandler.cancel();
            favorHandler = null;
        }

        handler.removeMessages(TASK_DIMISS_EASYTOUCH);

        if (animated) {
            if (easyTouchLayout != null) {
                // The animated path needs the current page view. If it is missing, the layer is
                // just hidden and the floating button is not restored here.
                if (easyTouchLayout.findViewById(currentTab) != null) {
                    AbsoluteLayout.LayoutParams lLayoutParams = (AbsoluteLayout.LayoutParams) mainPanelView
                            .getLayoutParams();

                    Animator animator = null;

                    // get params from floatButton and get its center coordinates

                    WindowManager.LayoutParams floatParams = (WindowManager.LayoutParams) floatButton.getLayoutParams();
                    int fFloatButtonCenterX = floatParams.x;
                    int fFloatButtonCenterY = floatParams.y;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int pivotX = fFloatButtonCenterX - lLayoutParams.x + floatParams.width / 2;

                        if (pivotX < 0) {
                            pivotX = 0;
                        } else if (pivotX > lLayoutParams.width) {
                            pivotX = lLayoutParams.width;
                        }

                        int pivotY = fFloatButtonCenterY - lLayoutParams.y + floatParams.height / 2;

                        if (pivotY < 0) {
                            pivotY = 0;
                        } else if (pivotY > lLayoutParams.height) {
                            pivotY = lLayoutParams.height;
                        }

                        // This mirrors the show reveal in reverse. It starts at the farthest
                        // corner and shrinks to the button's half-diagonal in 230 ms.
                        float startRadius = (float) Math.hypot(
                                Math.max(Math.abs(mainPanelView.getWidth() - pivotX), pivotX),
                                Math.max(Math.abs(mainPanelView.getHeight() - pivotY), pivotY));
                        float endRadius = (float) Math.hypot(floatParams.width / 2, floatParams.height / 2);

                        animator = ViewAnimationUtils.createCircularReveal(mainPanelView, pivotX, pivotY, startRadius, endRadius);
                        animator.addListener(new PanelAnimatorListener(EasyTouchService.this));
                        animator.setInterpolator(new AccelerateInterpolator(2f));
                        animator.setDuration(230);
                        animator.start();
                    }
                    else {
                        int pivotX = fFloatButtonCenterX - mainPanelView.getLeft() + floatParams.width / 2;
                        int pivotY = fFloatButtonCenterY - mainPanelView.getTop() + floatParams.height / 2;

                        String log = "pivotX:" + pivotX + "---" + pivotY;
                        PanelAnimationHelper.hideReveal(mainPanelView, pivotX, pivotY, new PanelAnimationListener(EasyTouchService.this));
                    }
                } else {
                    easyTouchLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // The instant path hides the layer and the current page, then brings the floating
            // button back itself.
            if (easyTouchLayout != null) {
                easyTouchLayout.setVisibility(View.GONE);
                if (easyTouchLayout.findViewById(currentTab) != null) {
                    easyTouchLayout.findViewById(currentTab).setVisibility(
                            View.GONE);
                }
            }
            showFloatButton();
        }

        AnalyticsTracker.onPanelHide(getApplicationContext());
        EventTracker.endSession(getApplicationContext());
    }

    protected final void postDelayedRefresh() {
        // The cleanup runs 170 ms later on the main handler.
        handler.postDelayed(new DelayedCleanRunnable(EasyTouchService.this), 170);
    }

    public final void runInBackground(final Context context, final String path) {
        Thread thread = new Thread(new InsertImageMediaRunnable(
                EasyTouchService.this, context, path));
        thread.start();
    }

    public final void resetPanelItem(View parent) {
        ActionItem item = (ActionItem) parent.getTag();

        // Category 1 clears all 8 favor slots of this item on the current page. Category 10 zeroes
        // 8 setting slots.
        if (item.category == 1) {
            for (int i = 1; i <= 8; i++) {
                settingsHelper.saveFavor(
                        getApplicationContext(), viewPager.getCurrentPage(),
                        item.action, i, "", "");
                ThemeManager.getInstance().postDelayedAction(
                        item.label + item.key,
                        new Integer(viewPager.getCurrentPage()).toString()
                                + new Integer(item.action).toString()
                                + new Integer(i).toString(), 2);
            }
        }

        if (item.category == 10) {
            for (int i = 1; i <= 8; i++)
                settingsHelper.saveSetting(
                        viewPager.getCurrentPage(), item.action, i, 0);
        }
        // On page 1, resetting an app item (category 100) marks its record slot true and resets
        // that package's call count.
        if (viewPager.getCurrentPage() == 1
                && item.category == 100) {
            Context context = getApplicationContext();
            String prefName = "mainpanel_record";
            String prefix = "mainpanel_" + 1;
            int notesLocation = item.action;

            SharedPreferences preferences = context.getSharedPreferences(
                    prefName, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(prefix + "_" + notesLocation, true);
            editor.commit();

            AppRecordDao appRecordDao = new AppRecordDao(getApplicationContext());
            String pkgName = PrefHelper.getString("mainpanel_pkgname_" + item.action, "");
            appRecordDao.resetCalledNum(pkgName);
        }

        if (item.category == 100 && item.label != null
                && !item.label.equals("")) {
            ThemeManager.getInstance().postDelayedAction(
                    item.label + item.key,
                    new Integer(viewPager.getCurrentPage()).toString()
                            + new Integer(item.action).toString(), 0);
        }

        // Category 0 marks the slot as empty. It is persisted per page and slot, so the reset
        // survives restarts.
        item.category = 0;

        PrefHelper.putInt("main_panel_" + viewPager.getCurrentPage() + "_" + item.action, item.category);

        TextView labelView = (TextView) parent.findViewById(R.id.label);
        ImageView imageView = (ImageView) parent.findViewById(R.id.icon);
        ImageView deleteView = (ImageView) parent.findViewById(R.id.btn_delete);
        TextView labelTime = (TextView) parent.findViewById(R.id.label_time);

        resourceHelper.setImageBackgroundAt(imageView, this,
                "drawable", "selector_ic_favor_null", 1);
        labelView.setText("");
        deleteView.setVisibility(View.GONE);
        labelTime.setVisibility(View.GONE);

        viewPager.getAdapter().notifyDataSetChanged();
        Intent intent = new Intent();
        intent.setAction(ACTION_EDIT_MAIN_PANEL_ITEM);
        // Other components learn of the edit through this broadcast.
        sendBroadcast(intent);
    }


    /**
     * 隐藏面板
     * 
     * @param animated
     *            : animated or not
     */
    public final void closePanel(boolean animated) {
        if (favorHandler != null) {
            favorHandler.cancel();
            favorHandler = null;
        }

        handler.removeMessages(TASK_DIMISS_EASYTOUCH);

        // reset index to null
        resetPanelIndexes();

        if (animated) {
            switchPanel(currentTab, 0, false);
        }

        if (easyTouchLayout != null) {
            easyTouchLayout.setVisibility(View.GONE);
            if (easyTouchLayout.findViewById(currentTab) != null) {
                easyTouchLayout.findViewById(currentTab).setVisibility(
                        View.GONE);
            }
        }
    }

    public final int resolveTouchMode() {
        int ret;

        // This returns -2 without sending a key when the licence check fails. Otherwise it returns
        // the result of DeviceController.
        if(!LicenseManager.getInstance().isLicensed()){
            return -2;
        }

        try {
            final String model = Build.MODEL;
            final String deviceName = Build.BRAND;

            // Xiaomi devices on MIUI, and the listed models, inject the back key directly. All
            // others send key command "1".
            if (deviceName != null && deviceName.contains("Xiaomi")) {
                if (RomUtils.isMiui()) {
                    ret = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_BACK);
                }
                else {
                    ret = DeviceController.getInstance().sendKeyCommand(
                            this, "1",
                            KeyEvent.KEYCODE_BACK);
                }
            } else {
                if (model != null
                        && (model.contains("D816w") || model.contains("Nexus 5")
                                || model.contains("Nexus 4")
                                || model.contains("E601M") || model
                                    .contains("GN9000"))) {
                    ret = DeviceController.getInstance().sendKeyEvent(KeyEvent.KEYCODE_BACK);
                } else {
                    // command
                    ret = DeviceController.getInstance().sendKeyCommand(
                            this, "1",
                            KeyEvent.KEYCODE_BACK); // device
                                                    // control
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsTracker.reportException(getApplicationContext(), e);
            EventTracker.logError(getApplicationContext(), e.getMessage());
            
            // Default use command mode
            ret = DeviceController.getInstance().sendKeyCommand(
                    this, "1",
                    KeyEvent.KEYCODE_BACK); // device
                                            // control
        }

        return ret;
    }

    public final void setPanelFocusable(boolean focusable) {
        if (easyTouchLayout != null) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) easyTouchLayout
                    .getLayoutParams();
            // Touch outside stays enabled either way. Only the focusable flag changes, and it
            // decides whether the panel window can take key input.
            if (focusable) {
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            } else {
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            windowManager.updateViewLayout(easyTouchLayout, lp);
        }
    }

    private static final int TASK_DIMISS_EASYTOUCH = 15;

    private static final int PENDING_ROOT_MODE_PANEL = 1; // main panel
    private static final int PENDING_ROOT_MODE_FAVOR = 2; // favor button

    private static final int PENDING_ROOT_TOP = 0;
    private static final int PENDING_ROOT_LEFT = 2;
    private static final int PENDING_ROOT_BOTTOM = 4;
    private static final int PENDING_ROOT_RIGHT = 6;
}
