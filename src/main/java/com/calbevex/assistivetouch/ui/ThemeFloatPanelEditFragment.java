/*
 * Lets the user replace the floating panel's background image in the theme editor and previews the
 * nine main-panel buttons as the current theme draws them. Tapping the change-picture button opens
 * an image picker (request 0). Its result is resolved to a file path, checked for a jpg, jpeg or
 * png extension and passed to a crop screen (request 1). The cropped bytes are read from
 * AppCache.iconBytes and decoded into panelBitmap, which is handed to panelHandler. The host
 * activity is then marked as changed. The shared panelBitmap is also filled with the theme's
 * default background in onCreateView, exposed by getBitmap, and rounded and saved by
 * applyPanelBackground.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.ui350.ClipPictureActivity;
import com.calbevex.easytouch.ui350.ThemeEditActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Must be hosted by ThemeEditActivity: onAttach casts the host to that type, and later code reads
 * the host's hasChanges flag, resources and content resolver through the activity field.
 */
public class ThemeFloatPanelEditFragment extends Fragment implements View.OnClickListener {

    /**
     * Device state reader, assigned in onCreateView before the preview loop queries toggle states
     * such as wifi, bluetooth or GPS through it.
     */
    public DeviceSettings settings;
    public int state = 0;
    /**
     * Set in onAttach; every method that needs a Context, resources or the content resolver uses
     * this reference, so it must not be called before the fragment is attached.
     */
    ThemeEditActivity activity;
    /**
     * Handler built around this fragment; it receives the freshly cropped bitmap as message 0 and
     * also runs the delayed refresh posted from onClick.
     */
    Handler panelHandler = new PanelEditHandler(this);
    /**
     * Current panel background image, shared by onCreateView (theme default), onActivityResult
     * (cropped image), getBitmap and applyPanelBackground. It stays null until one of the first
     * two assigns it.
     */
    Bitmap panelBitmap;
    /**
     * Container in the layout that shows the panel background behind the button grid.
     */
    RelativeLayout panelBackground;
    /**
     * Seek bar wired to PanelCornerSeekBarListener in onCreateView; null until the view has been
     * created.
     */
    AppCompatSeekBar seekBar;
    private View rootView;
    private TextView searchHint;
    private Button changePicButton;
    private RelativeLayout searchRipple;
    private String picturePath;
    /**
     * Becomes true once a cropped image has been decoded successfully in onActivityResult.
     */
    private boolean hasNewBitmap = false;
    /**
     * ThemeManager singleton cached in onCreateView for the time-label color checks in the preview
     * loop.
     */
    private ThemeManager themeHelper;

    /**
     * Attaches an empty arguments Bundle so that getArguments() in onCreateView returns a Bundle
     * instead of null.
     */
    public static ThemeFloatPanelEditFragment newInstance() {

        ThemeFloatPanelEditFragment fragment = new ThemeFloatPanelEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports whether the top activity of the most recent running task has a fixed screen-light
     * activity class name. It is used to show the screen-light toggle as selected in the preview.
     */
    private boolean isScreenLightOnTop() {
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most one task, the one in front; get(0) then reads its top activity.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            String activityName = componentInfo.getClassName();
            // Exact class-name match; any other activity at the top, including another screen of
            // this app, yields false.
            if (activityName.equals("com.calbevex.easytouch.ScreenLightActivity")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存圆角面板背景
     */
    public void applyPanelBackground(final Context context, final long themeId) {
        ThemeManager.getInstance();
        DeviceSettings.getInstance();
        // Rounds panelBitmap's corners and stores the result as the background of the theme with
        // id themeId. The radius is the saved "panelCorner" preference times the bitmap height
        // divided by 200, in integer arithmetic, made non-negative by Math.abs. For example,
        // panelCorner 50 on a 400 px tall bitmap gives 50 * 400 / 200 = 100 px, and the default 0
        // gives square corners. panelBitmap must already be set, because its height is read
        // directly.
        ThemeManager.saveThemeBackground(context, BitmapUtils.roundCornersWithRadius(panelBitmap, Math.abs((PrefHelper.getInt("panelCorner", 0) * panelBitmap.getHeight()) / 200)), themeId);
    }

    /**
     * Returns the corner seek bar; it is null before onCreateView has run.
     */
    public AppCompatSeekBar getSeekBar() {
        return this.seekBar;
    }

    /**
     * Returns the bitmap currently shown as the panel background: the theme default, the latest
     * cropped image, or null if neither has been loaded.
     */
    public Bitmap getBitmap() {
        return panelBitmap;
    }

    /**
     * Handles the two steps of choosing a background: the picker result (request 0) and the crop
     * result (request 1). Results other than RESULT_OK skip both branches and go straight to the
     * superclass call at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 0) { // 选择图片返回后
                    if (data == null) {
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    // The picker returns the chosen image as a Uri; content Uris are resolved
                    // through the MediaStore, file Uris are used as they are.
                    Uri imageuri = data.getData();

                    ContentResolver resolver = activity.getContentResolver();
                    String scheme = null;
                    // When the Uri is null the try block is skipped, and the check after it shows
                    // the unsupported-file message.
                    if (imageuri != null)
                        try {
                            scheme = imageuri.toString();
                            // Non-file Uris are resolved by querying the content resolver for the
                            // MediaStore DATA column of the first row, which holds the image's
                            // file path.
                            if (!scheme.startsWith("file://")) {
                                Cursor cursor = resolver.query(imageuri, null, null, null, null);
                                if (cursor != null)
                                    cursor.moveToFirst();
                                picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            } else {
                                picturePath = imageuri.toString();
                            }
                            if (!TextUtils.isEmpty(picturePath)) {
                                // Takes everything after the last dot as the extension.
                                // "/sdcard/a.PNG" gives "PNG", which passes the case-insensitive
                                // check. A path with no dot gives lastIndexOf -1, so the whole
                                // path is compared and rejected.
                                String name = picturePath.substring(picturePath.lastIndexOf(".") + 1);
                                if (!name.equalsIgnoreCase("jpg") && !name.equalsIgnoreCase("png") && !name.equalsIgnoreCase("jpeg")) {
                                    Snackbar.make(rootView, R.string.not_support_filename, Snackbar.LENGTH_LONG).show();
                                    // Returns straight from the picker branch, so neither the crop
                                    // screen nor the superclass handler is invoked for a rejected
                                    // extension.
                                    return;
                                }

                            }
                        } catch (OutOfMemoryError oome) {
                            // A failed lookup clears the path, so the check below shows the
                            // unsupported-file message instead of starting the crop screen.
                            picturePath = null;
                        } catch (Exception e) {
                            picturePath = null;
                            String errMsg = "Exception ," + e.toString();
                        }

                    // Only a non-null Uri with a resolved, non-empty path proceeds to cropping;
                    // every other case ends with the same unsupported-file Snackbar.
                    if (imageuri != null && !TextUtils.isEmpty(picturePath)) {
                        String clipPath = picturePath;
                        Intent intent = new Intent();
                        intent.setClass(activity, ClipPictureActivity.class);
                        intent.putExtra("picture_path_key", clipPath);
                        intent.putExtra("picture_imageuri", imageuri);
                        // The crop screen receives both the resolved path and the original Uri,
                        // with crop type 1; its result comes back to this fragment as request code
                        // 1.
                        intent.putExtra("cliptype", 1);
                        try {
                            // Launch failures are only printed, and the user gets no message in
                            // that case.
                            startActivityForResult(intent, 1);
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }
                    } else {
                        Snackbar.make(rootView, R.string.not_support_filename, Snackbar.LENGTH_LONG).show();
                    }
                    // The picker branch ends here in every case, so the superclass is not called
                    // for request 0 with RESULT_OK.
                    return;
                } else if (requestCode == 1) { // 选择图片裁减返回后
                    // The returned Intent must be non-null even though its contents are not read;
                    // the cropped image itself is taken from the shared AppCache.iconBytes buffer.
                    if (data == null) {
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    byte[] mContent = AppCache.iconBytes;
                    // Decodes the whole byte array; decodeByteArray returns null for bytes it
                    // cannot decode, which is checked next.
                    panelBitmap = BitmapFactory.decodeByteArray(mContent, 0, mContent.length);
                    // An undecodable image leaves the change flags untouched and only falls
                    // through to the superclass call.
                    if (panelBitmap == null)
                        break;
                    hasNewBitmap = true;
                    // Message 0 carries the new bitmap wrapped in a one-element array as its obj,
                    // so the handler receives the image on the handler's own thread.
                    Message msg = panelHandler.obtainMessage(0);
                    Bitmap[] bitmaps = new Bitmap[]{panelBitmap};
                    msg.obj = bitmaps;
                    panelHandler.sendMessage(msg);
                    // Flags both the host activity and the editor-wide static flag, so the edited
                    // theme is treated as changed.
                    activity.hasChanges = true;
                    ThemeEditActivity.themeEdited = true;
                }
                break;
        }
        // Reached for non-OK results and for request 1 (success or decode failure); requests other
        // than 0 and 1 with RESULT_OK also end up here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the Activity-typed callback and casts the host, so attaching to any activity other than
     * ThemeEditActivity throws a ClassCastException.
     */
    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        activity = (ThemeEditActivity) act;
    }

    /**
     * Handles only the change-picture button; other view ids fall through the switch without any
     * action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent it = null;
        switch (id) {
            case R.id.btn_change_pic: {
                // ACTION_PICK with the flags below asks the system picker to bring an existing
                // instance to the front and to be cleared when its task is reset.
                it = new Intent(Intent.ACTION_PICK);
                it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // The picker offers images in the external MediaStore. Its result
                // arrives as request code 0.
                it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Schedules PanelEditRefreshRunnable on panelHandler three seconds after the
                // picker is opened, independent of whether the user picks anything.
                panelHandler.postDelayed(new PanelEditRefreshRunnable(this),  3 * 1000);
                startActivityForResult(it, 0);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Inflates the editor, applies theme colors, loads the default panel background when no bitmap
     * is held yet, wires the corner seek bar, and fills the nine preview buttons. Each button is
     * given the icon and label of the action configured for its slot.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.theme_float_panel_edit_fargment, container, false);
        // The result is discarded; newInstance only supplies an empty Bundle.
        getArguments();
        searchHint = (TextView) rootView.findViewById(R.id.tv_search_hint);
        ThemeManager.getInstance();
        // Applies the theme's icon color selector to the hint text, resolved by resource type and
        // name from the current theme.
        searchHint.setTextColor(ThemeManager.getThemeColorStateList(activity, "color", "selector_color_icon", "values", "colors", "stylecolors"));

        changePicButton = (Button) rootView.findViewById(R.id.btn_change_pic);
        changePicButton.setOnClickListener(this);

        searchRipple = (RelativeLayout) rootView.findViewById(R.id.lay_search_ripple);
        panelBackground = (RelativeLayout) rootView.findViewById(R.id.lay_panel_bg);
        try {
            Drawable backgroundDrawable = null;
            // Only when no bitmap is held yet is the theme's default "bg_touch" drawable loaded
            // and converted into panelBitmap. When a bitmap already exists, backgroundDrawable
            // stays null and that null is what the next setBackgroundDrawable call receives.
            if (panelBitmap == null) {
                backgroundDrawable = ThemeManager.getInstance().loadDrawableFromTheme(activity, "drawable-hdpi", "bg_touch");
                panelBitmap = BitmapUtils.drawableToBitmap(backgroundDrawable);
            }
            panelBackground.setBackgroundDrawable(backgroundDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seek_bar_panel);
        // The listener gets this fragment, so corner changes can reach the seek bar, bitmap and
        // panel views through the fields above.
        seekBar.setOnSeekBarChangeListener(new PanelCornerSeekBarListener(this));
        themeHelper = ThemeManager.getInstance();
        // Both singletons must be assigned here, before the loop below, because several switch
        // cases call methods on them.
        settings = DeviceSettings.getInstance();
        // the nine buttons of the main panel
        List<ActionItem> itemlist = new ArrayList<>();
        // Builds one ActionItem per slot of the main panel (panel 0), slots 0 to 8. action holds
        // the slot index and category holds the configured action code.
        for (int i = 0; i < 9; i++) {
            int action = PanelConfig.getActionAt(0, i);
            ActionItem item = new ActionItem();
            item.action = i;
            item.category = action;
            itemlist.add(item);
        }
        Resources res = activity.getResources();
        String pack = activity.getPackageName();
        for (int i = 0; i < itemlist.size(); i++) {
            ActionItem item = itemlist.get(i);
            // Looks up the view id by name, so slot 0 maps to "btn_main_panel_0" and slot 8 to
            // "btn_main_panel_8"; the layout must define all nine ids.
            int id = res.getIdentifier("btn_main_panel_" + i, "id", pack);
            // Positions each slot's view relative to the guide pager using the gravity and
            // alignment LayoutItem derives from the slot index.
            LayoutItem iconlayout = LayoutItem.create(rootView, id, R.id.lay_guidepager,
                    LayoutItem.getGravityFor(i),
                    LayoutItem.getAlignFor(i)
            );
            final View itemv = iconlayout.view;
            // Each button view contains a time label, a text label and an icon; only action 3
            // makes the time label visible.
            TextView timeLabel = (TextView) itemv.findViewById(R.id.label_time);
            TextView label = (TextView) itemv.findViewById(R.id.label);
            final ImageView icon = (ImageView) itemv.findViewById(R.id.icon);
            final int action = item.category;
            // Sets the default label and the theme's plain icon color first; cases below may
            // override either, and action codes not listed in the switch keep just these.
            label.setText(ActionItem.getLabel(activity, action));
            label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
            // Chooses the icon selector and label for the configured action code. Toggle-style
            // codes in the 1001–1011 range, and 902, also mark the view as selected according to
            // the live device state, and use the switch color selector so the label color follows
            // that state.
            switch (action) {
                case 3:
                    // Shows the current time as 24-hour "HH:mm", for example 09:05, fixed at the
                    // moment the view is created.
                    String timeString = new SimpleDateFormat("HH:mm").format(new Date());
                    timeLabel.setVisibility(View.VISIBLE);
                    timeLabel.setText(timeString);
                    // Uses plain white only when the current theme package is not a user theme,
                    // reports version 11 or lower, and is not this app's own package. Any other
                    // theme supplies its own notify-time color, falling back to the bundled color
                    // resource.
                    if (!themeHelper.isUserTheme(themeHelper.getCurrentThemePackage(activity))
                            && themeHelper.readVersionInfo(themeHelper.getCurrentThemePackage(activity)) <= 11
                            && !activity.getPackageName().equals(themeHelper.getCurrentThemePackage(activity))) {
                        timeLabel.setTextColor(activity.getResources().getColor(R.color.white));
                    } else {
                        timeLabel.setTextColor(themeHelper.readThemeColor(activity, "values", "stylecolors", "color_notify_time_color", R.color.color_notify_time_color));
                    }
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_notification",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_mobilephone",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_camera",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_back_key",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_home",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Action codes 8 and 9 both use the clean-memory icon selector and keep the
                // default label.
                case 8:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_clean_memory",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_clean_memory",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_phone",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 11:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_rootbox",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 12:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_recent_task",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 13:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_apps",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 14:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_battery",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 2:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_power_down",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:

                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_star", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Action 0 marks an empty slot: the icon is forced to 32 by 32 dp and its
                // background cleared before deciding what, if anything, to show.
                case 0:
                    final int fixed_btn_width = 32;
                    final int fixed_btn_height = 32;
                    ViewGroup.LayoutParams lp = icon.getLayoutParams();
                    lp.width = ThemeManager.dpToPx(activity, fixed_btn_width);
                    lp.height = ThemeManager.dpToPx(activity, fixed_btn_height);
                    icon.setLayoutParams(lp);
                    icon.setBackgroundDrawable(null);
                    // Only slot index 8 shows the center icon for an empty slot; the break leaves
                    // the switch with the default label still in place.
                    if (i == 8) {
                        try {
                            ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_center_one",
                                    1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    } else {
                        icon.setBackgroundDrawable(null);
                        label.setText("");
                    }
                    break;
                // Brightness and volume are not on/off states, so they are always shown selected
                // and long-clickable rather than reflecting a device value.
                case 1001:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_screen_lightness",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.screen_lightness);
                    itemv.setSelected(true);
                    itemv.setLongClickable(true);
                    break;
                case 1002:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_volume_up",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.volume);
                    itemv.setSelected(true);
                    itemv.setLongClickable(true);
                    break;
                case 1009:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_airplane",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.airplane_mode);
                    // Airplane mode is selected only when the device reports it as on; the switch
                    // color selector then gives the label its selected color.
                    itemv.setSelected(settings.isAirplaneModeOn(activity.getApplicationContext()));
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1010:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_screen_light",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.screen_light);
                    // Selection comes from whether the screen-light activity is currently at the
                    // top of the running task.
                    itemv.setSelected(isScreenLightOnTop());
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1005:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_mobile_network",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.moblie_network);
                    itemv.setLongClickable(true);
                    itemv.setSelected(settings.isMobileDataEnabled(activity.getApplicationContext()));
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1006:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_wifi",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.wifi);
                    itemv.setLongClickable(true);
                    itemv.setSelected(settings.isWifiEnabled2(activity.getApplicationContext()));
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1003:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_auto_orientation",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.auto_orientation);
                    itemv.setSelected(settings.isAutoRotationOn(activity.getApplicationContext()));
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1011:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_sync",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reads the global auto-sync setting once and uses it for the selected state
                    // of the sync button.
                    boolean syncOn = settings.isMasterSyncEnabled();
                    label.setText(R.string.auto_sync);
                    itemv.setLongClickable(true);
                    itemv.setSelected(syncOn);
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1007:
                    // Picks the "gps_h" icon variant when DeviceSettings reports root access, and
                    // the plain GPS icon otherwise; the label and selected state are the same in
                    // both cases.
                    if (settings.isRootAvailable()) {
                        try {
                            ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_gps_h",
                                    1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_gps", 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    label.setText(R.string.gps);
                    itemv.setSelected(settings.isGpsEnabled(activity.getApplicationContext()));
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1004:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_bluetooth",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.blue_tooth);
                    itemv.setLongClickable(true);
                    itemv.setSelected(settings.isBluetoothEnabled());
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    break;
                case 1008:
                    // Icon and label follow the current ringer mode: silent, vibrate or normal.
                    // Any other value leaves the default label and no icon selector from this
                    // switch.
                    int originMode = DeviceSettings.getRingerMode2(activity.getApplicationContext());
                    switch (originMode) {
                        case AudioManager.RINGER_MODE_SILENT:
                            try {
                                ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_ringer_silent",
                                        1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            label.setText(R.string.silent);
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:

                            try {
                                ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_ringer_vibration",
                                        1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            label.setText(R.string.vibration);
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:

                            try {
                                ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_ringer_normal",
                                        1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            label.setText(R.string.normal);
                            break;
                    }
                    // Regardless of the ringer mode, the button is always selected and
                    // long-clickable.
                    itemv.setLongClickable(true);
                    itemv.setSelected(true);
                    break;
                // Codes 1101 to 1104 cover the root-powered actions (power, back, menu,
                // screenshot); each sets its own label and the plain icon color.
                case 1101:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_power",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_root_power);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 1102:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_back_key",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_root_back);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 1103:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_menu", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_root_menu);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 1104:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_screenshot",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_root_screenshot);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                // Codes 901 to 904 are toolbox actions; only the flashlight (902) is drawn as a
                // toggle whose selected state follows the torch.
                case 901:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_alarmclock",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_toolbox_alarmclock);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 902:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_flashlight",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_toolbox_flashlight);
                    label.setTextColor(ThemeManager.getSelectedColorStateList(activity.getApplicationContext(), "color", "selector_color_icon_switch", "values", "stylecolors", "colors"));
                    // Selected only while DeviceSettings reports the torch as on.
                    itemv.setSelected(settings.isTorchOn());
                    break;
                case 903:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_calendar",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_toolbox_calendar);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 904:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_calculator",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_toolbox_calculator);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                // Codes 401 to 404 are telephone actions: contacts, dial, SMS and call log, each
                // with the plain icon color.
                case 401:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_contacts",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_telephone_contacts);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 402:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_dial", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_telephone_dial);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 403:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_sms", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_telephone_sms);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 404:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_calls", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_telephone_calls);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                // Codes 501 to 504 are camera actions: album, video, selfie and photograph, each
                // with the plain icon color.
                case 501:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_album", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_camera_album);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 502:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_video", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_camera_video);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 503:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_selfile", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_camera_selfie);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 504:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_camera", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_camera_photograph);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                // Codes 15 and 16 open the main program and the theme panel; other unlisted codes
                // reach the end of the switch with only the defaults set before it.
                case 15:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_main_program",
                                1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.str_main_program);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
                case 16:
                    try {
                        ThemeManager.getInstance().setImageBackgroundAt(icon, activity, "drawable", "selector_ic_themepanel", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    label.setText(R.string.theme);
                    label.setTextColor(ThemeManager.getThemeColorStateList(activity.getApplicationContext(), "color", "selector_color_icon", "values", "colors", "stylecolors"));
                    break;
            }
        }
        // The returned view is also kept in rootView, which is used for the Snackbar messages in
        // onActivityResult.
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree; it is assigned again the next time
        // onCreateView runs.
        rootView = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
