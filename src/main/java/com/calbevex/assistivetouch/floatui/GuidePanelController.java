/*
 * Builds a full-screen translucent overlay window that holds a paged panel of action tiles. The
 * constructor adds the overlay to the window manager once, hidden, and show and hide then switch
 * its visibility. Each show call centres the panel, applies the saved background alpha, and
 * refreshes the tiles the adapter lists under the panel layout's id from live device state, such
 * as the torch, Wi-Fi, Bluetooth, GPS, ringer mode, battery and time. The package's listener
 * classes hold a reference back to this controller and read its fields (panelLayout, pager,
 * adapter, focusedViewId) to decide what a tap or page change does. removeFromWindow detaches the
 * overlay from the window manager.
 */
package com.calbevex.assistivetouch.floatui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.adapter.GuidePanelAdapter;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.assistivetouch.ui.WindowView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GuidePanelController implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = GuidePanelController.class.getSimpleName();

    Context context;
    public ViewPager pager;

    public WindowView panelView;
    public View panelLayout;
    public WindowManager windowManager;
    /**
     * Shared device-settings singleton; the torch tile reads its on/off state through this
     * instance, while other tiles use static DeviceSettings methods.
     */
    public DeviceSettings switchState;
    /**
     * Theme singleton that loads drawables by folder and name. Each load sits in a try/catch, so a
     * missing themed resource leaves the view's current background unchanged instead of stopping
     * the constructor or show().
     */
    private ThemeManager resourceHelper;
    /**
     * show() resets this to 0 each time the panel opens.
     */
    public int selectedIndex;

    public GuidePanelAdapter adapter;
    /**
     * show() sets this to the panel layout id. OutsideClickListener checks for that id before it
     * lets an outside tap leave edit mode instead of hiding the panel.
     */
    int focusedViewId;

    Animation[][] inAnimations = new Animation[3][3];
    Animation[][] outAnimations = new Animation[3][3];

    /**
     * Adds the overlay window immediately, so construction fails with the window manager's
     * exception if the system-alert window cannot be added.
     */
    public GuidePanelController(Context ctx) {
        this.context = ctx;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switchState = DeviceSettings.getInstance();
        resourceHelper = ThemeManager.getInstance();

        // The inflated root is cast to WindowView, so the layout's root element must be that
        // class.
        panelView = (WindowView) View.inflate(context, R.layout.layout_guidepanel, null);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The system-alert type lets the panel float above other apps. MATCH_PARENT on both axes
        // makes the transparent outer view cover the whole screen, so taps outside the inner panel
        // reach OutsideClickListener.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.windowAnimations = 0;

        layoutParams.format = PixelFormat.TRANSLUCENT;
        // A negative screenBrightness means the window does not override brightness, so the user's
        // system setting stays in effect.
        layoutParams.screenBrightness=-1f;
        panelView.setLayoutParams(layoutParams);

        // Back presses on the overlay go to BackKeyListener, which consumes them.
        panelView.setKeyListener(new BackKeyListener(this));
        panelView.setOnClickListener(new OutsideClickListener(this));

        panelLayout = panelView.findViewById(R.id.lay_guidepanel);

		try {
			Drawable drawable = resourceHelper.loadDrawableFromResources(context,"drawable-xhdpi", "panel_bg");
			panelLayout.setBackgroundDrawable(drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}

        // Giving the inner panel its own click listener makes it consume taps, so taps on the
        // panel never reach the outer view's hide-on-tap listener.
        panelLayout.setOnClickListener(new PanelClickListener(this));

        // The window is attached while GONE, so it exists from construction but draws nothing
        // until show() makes it visible.
        panelView.setVisibility(View.GONE);
        windowManager.addView(panelView, layoutParams);

        pager = (ViewPager) panelLayout.findViewById(R.id.lay_guidepager);
        pager.setOnClickListener(this);

        // show() later reads this adapter's pageItems to find the tile views it refreshes.
        adapter = new GuidePanelAdapter(context, panelLayout, this, this);
        pager.setAdapter(adapter);
        // Page changes go to PanelPageListener, which records when the second page is reached.
        pager.setOnPageSelectedListener(new PanelPageListener(this));
    }

    /**
     * Instance initializers run before the constructor body. PanelHandler's no-argument Handler
     * constructor binds to the current thread's looper, so the controller must be created on a
     * thread that has one, normally the main thread.
     */
    public Handler handler = new PanelHandler(this);


    /**
     * Acts only while the adapter is in edit mode or shows a delete button. It then hands the
     * tapped tile and the current page index to the adapter's selection; otherwise the tap is
     * ignored here. The view's tag must be an ActionItem, because a null tag throws when category
     * is read.
     */
    public final void onItemClick(View v) {
        ActionItem actionItem = (ActionItem) v.getTag();
        int actionId = actionItem.category;
        boolean canSelect = adapter.hasVisibleDeleteButton() || adapter.editMode;
        if (canSelect) {
            int pageIndex = pager.getCurrentItem();
            adapter.openPanelSelect(v, pageIndex);
            return;
        }
    }

    /**
     * Positions and reveals the panel, then brings the tiles' icons, labels and selected states up
     * to date before the panel is shown.
     */
    public final void show() {

        int[] screenSize = ScreenSizeUtils.getScreenSize(context.getApplicationContext());
        Resources res = context.getResources();
        int panelWidth = res.getDimensionPixelSize(R.dimen.size_project_width);
        int panelHeight = res.getDimensionPixelSize(R.dimen.size_project_height);
        // Integer division centres the panel. For example, a 1080×1920 screen with a 600×800 panel
        // gives left 240 and top 560. A panel larger than the screen gets a negative offset.
        int left = (screenSize[0] - panelWidth) / 2;
        int top = (screenSize[1] - panelHeight) / 2;

        // The cast requires the panel layout's parent to be an AbsoluteLayout; the x and y offsets
        // only take effect through that parent.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) panelLayout.getLayoutParams();
        lp.x = left;
        lp.y = top;
        panelLayout.setLayoutParams(lp);

        // Each call replaces the panel layout's click listener, so the listener set in the
        // constructor is no longer used after the first show.
        panelLayout.setOnClickListener(new PanelItemClickListener(this));
        panelView.setVisibility(View.VISIBLE);

        Drawable background = panelLayout.getBackground();
        // The alpha from settings is applied to the background drawable. Drawable.setAlpha treats
        // 0 as fully transparent and 255 as opaque.
        int alpha = DeviceSettings.getAlphaValue();
        background.setAlpha(alpha);
        panelLayout.invalidate();

        pager.setVisibility(View.VISIBLE);

        // Each opening starts with the panel layout as the focused view and the selection index at
        // 0.
        focusedViewId = R.id.lay_guidepanel;
        selectedIndex = 0;
        final View currentView = panelLayout.findViewById(R.id.lay_guidepanel);
        currentView.setVisibility(View.VISIBLE);

        // The tiles are looked up by the panel layout's id. A null or empty list skips the whole
        // refresh and leaves the tiles as they were.
        ArrayList<LayoutItem> currentItems = adapter.pageItems.get(R.id.lay_guidepanel);
        if (currentItems != null && currentItems.size() > 0) {
            for (final LayoutItem item : currentItems) {
                // Tiles without an ActionItem tag are skipped rather than refreshed.
                ActionItem actionItem = (ActionItem) item.view.getTag();
                if (actionItem == null) {
                    continue;
                }
                // For category 3, the time label is set to the current time and NotifyAppHelper
                // clears its unread count.
                if (actionItem.category == 3) {
                    // SimpleDateFormat uses the default locale and time zone; "HH:mm" gives a
                    // 24-hour time such as 09:05 or 21:40.
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    String timeString = df.format(new Date());
                    TextView tvTime = (TextView) item.view.findViewById(R.id.label_time);
                    ImageView hongdian = (ImageView) item.view.findViewById(R.id.iv_hongdian);
                    tvTime.setText(timeString);

                    boolean enableListener = NotifyAppHelper.isNotificationAccessEnabled(context.getApplicationContext());
                    NotifyAppHelper.clearUnreadCount(context.getApplicationContext());
                    hongdian.setVisibility(enableListener ? View.GONE : View.GONE);
                } else if (actionItem.category == 14) {

                    // For category 14, the label shows DeviceController's state followed by a
                    // percent sign; a state of 76 becomes "76%".
                    String batteryString = DeviceController.getInstance().getState() + "%";
                    TextView lblStr = (TextView) item.view.findViewById(R.id.label);
                    lblStr.setText(batteryString);

                } else {
                    // For other categories, each case loads a selector drawable for the icon, sets
                    // the label, and sets the view's selected state. The selected state picks both
                    // the selector image and the label colour.
                    int actionId = actionItem.category;
                    View v = item.view;
                    TextView lblStr = (TextView) v.findViewById(R.id.label);
                    ImageView imgView = (ImageView) v.findViewById(R.id.icon);
                    Drawable drawable = null;
                    switch (actionId) {
                        case 902: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable","selector_ic_flashlight");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lblStr.setText(R.string.flashlight);

                            // The torch tile is selected exactly while the torch is reported on.
                            boolean enabled = switchState.isTorchOn();
                            if (enabled) {
                                v.setSelected(true);

                            } else {
                                v.setSelected(false);
                            }

                            // The colour state list is loaded by resource name, and the tile's
                            // selected state chooses which colour the label uses.
                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");
                            lblStr.setTextColor(colorStateList);

                            break;
                        }
                        case 1001: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_screen_lightness");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The brightness tile is always selected and accepts long presses,
                            // whatever the current brightness is.
                            v.setLongClickable(true);
                            lblStr.setText(R.string.screen_lightness);
                            v.setSelected(true);
                            break;
                        }
                        case 1002: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_volume_up");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The volume tile behaves like the brightness tile: it is always
                            // selected and long-clickable.
                            v.setLongClickable(true);
                            lblStr.setText(R.string.volume);
                            v.setSelected(true);
                            break;
                        }
                        case 1003: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_auto_orientation");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lblStr.setText(R.string.auto_orientation);

                            // Selected exactly while auto-rotation is on.
                            boolean enabled = DeviceSettings.isAutoRotationOn(context.getApplicationContext());
                            v.setSelected(enabled);
                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");
                            lblStr.setTextColor(colorStateList);

                            break;
                        }
                        case 1004: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_bluetooth");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lblStr.setText(R.string.blue_tooth);

                            v.setLongClickable(true);
                            // Selected exactly while Bluetooth is reported enabled; the tile also
                            // accepts long presses.
                            boolean enabled = DeviceSettings.isBluetoothEnabled();
                            v.setSelected(enabled);
                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");
                            lblStr.setTextColor(colorStateList);
                            break;
                        }
                        case 1005: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_mobile_network");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            lblStr.setText(R.string.moblie_network);

                            v.setLongClickable(true);
                            // Selected exactly while mobile data is reported enabled.
                            boolean enabled = DeviceSettings.isMobileDataEnabled(context.getApplicationContext());
                            v.setSelected(enabled);

                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");

                            lblStr.setTextColor(colorStateList);
                            break;
                        }
                        case 1006: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_wifi");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lblStr.setText(R.string.wifi);
                            v.setLongClickable(true);

                            // Selected exactly while Wi-Fi is reported enabled.
                            boolean enabled = DeviceSettings.isWifiEnabled2(context.getApplicationContext());
                            v.setSelected(enabled);

                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");

                            lblStr.setTextColor(colorStateList);
                            break;
                        }
                        case 1007: {
                            // Whether root is available picks between two GPS icons. The selected
                            // state below depends only on whether GPS is enabled.
                            boolean isRootAvailable = DeviceSettings.isRootAvailable();
                            if (isRootAvailable) {
                                try {
                                    drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_gps_h");
                                    imgView.setBackgroundDrawable(drawable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_gps");
                                    imgView.setBackgroundDrawable(drawable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            lblStr.setText(R.string.gps);

                            boolean enabled = DeviceSettings.isGpsEnabled(context.getApplicationContext());
                            v.setSelected(enabled);
                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");

                            lblStr.setTextColor(colorStateList);
                            break;
                        }
                        case 1008: {
                            int mode = DeviceSettings.getRingerMode2(context.getApplicationContext());

                            // modes: 0 silent, 1 vibration, 2 normal; silent is only shown on Samsung or before API 21
                            if ("samsung".equalsIgnoreCase(Build.BRAND)
                                    || Build.VERSION.SDK_INT < 21) {
                                // A mode outside 0 to 2 matches no case and leaves the icon and
                                // label unchanged.
                                switch (mode) {
                                    case 0: {
                                        try {
                                            drawable = resourceHelper.loadDrawableFromResources(context, "drawable","selector_ic_ringer_silent");
                                            imgView.setBackgroundDrawable(drawable);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        lblStr.setText(R.string.silent);
                                        break;
                                    }
                                    case 1: {
                                        try {
                                            drawable = resourceHelper.loadDrawableFromResources(context, "drawable","selector_ic_ringer_vibration");
                                            imgView.setBackgroundDrawable(drawable);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        lblStr.setText(R.string.vibration);
                                        break;
                                    }
                                    case 2: {
                                        try {
                                            drawable = resourceHelper.loadDrawableFromResources(context, "drawable","selector_ic_ringer_normal");
                                            imgView.setBackgroundDrawable(drawable);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        lblStr.setText(R.string.normal);
                                        break;
                                    }
                                }
                            } else {
                                // This branch has no case for 0, so in silent mode the icon and
                                // label keep whatever they showed before.
                                switch (mode) {
                                    case 1: {
                                        try {
                                            drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_ringer_vibration");
                                            imgView.setBackgroundDrawable(drawable);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        lblStr.setText(R.string.vibration);
                                        break;
                                    }
                                    case 2: {
                                        try {
                                            drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_ringer_normal");
                                            imgView.setBackgroundDrawable(drawable);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        lblStr.setText(R.string.normal);
                                        break;
                                    }
                                }
                            }
                            // The ringer tile is always selected and long-clickable; only its icon
                            // and label reflect the mode.
                            v.setLongClickable(true);
                            v.setSelected(true);
                            break;
                        }
                        case 1009: {

                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_airplane");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lblStr.setText(R.string.airplane_mode);

                            // Selected exactly while airplane mode is reported on.
                            boolean enabled = DeviceSettings.isAirplaneModeOn(context.getApplicationContext());
                            v.setSelected(enabled);
                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");

                            lblStr.setTextColor(colorStateList);
                            break;
                        }
                        case 1010: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_screen_light");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lblStr.setText(R.string.screen_light);

                            // The screen-light state comes from the adapter, not from device
                            // settings.
                            v.setSelected(this.adapter.isScreenLightActive());
                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");

                            lblStr.setTextColor(colorStateList);
                            break;
                        }
                        case 1011: {
                            try {
                                drawable = resourceHelper.loadDrawableFromResources(context, "drawable", "selector_ic_sync");
                                imgView.setBackgroundDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The sync tile is selected exactly while master sync is enabled.
                            boolean master = DeviceSettings.isMasterSyncEnabled();

                            v.setLongClickable(true);
                            lblStr.setText(R.string.auto_sync);
                            v.setSelected(master);
                            ColorStateList colorStateList = ThemeManager.getSelectedColorStateList(context.getApplicationContext(),
                                    "color", "selector_color_icon_switch", "values", "stylecolors", "colors");

                            lblStr.setTextColor(colorStateList);
                            break;
                        }
                        // Categories not listed here keep the appearance they were laid out with.
                        default:
                            break;
                    }
                }
            }
        }
        // A second pass over the same list makes every tile visible and clears any pending or
        // running animation, so the panel opens with all tiles at rest.
        final ArrayList<LayoutItem> otherpageItems = adapter.pageItems.get(R.id.lay_guidepanel);
        if (otherpageItems != null && otherpageItems.size() > 0) {
            for (final LayoutItem item : otherpageItems) {
                item.view.setVisibility(View.VISIBLE);
                item.view.clearAnimation();
            }
        }

        // Ends with the panel layout visible along with the outer window.
        panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the overlay; the window stays attached so show() can reuse it without adding it
     * again.
     */
    public final void hide() {

        if (panelView != null) {
            panelView.setVisibility(View.GONE);
        }
    }

    /**
     * If the view is not attached, removeView throws; the exception is caught and printed, so this
     * call never propagates it.
     */
    public final void removeFromWindow() {

        if (windowManager != null) {
            try {
                windowManager.removeView(panelView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered on the pager in the constructor. Each branch only breaks, so a click routed here
     * changes nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lay_guidepager:

                break;
            default:
                break;
        }
    }

    /**
     * Returning true consumes every long press, so no click follows a long press on a view that
     * uses this listener.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
        return true;
    }
}
