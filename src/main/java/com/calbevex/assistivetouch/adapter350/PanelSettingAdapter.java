/*
 * Builds the three pages of a panel editor shown in a ViewPager: two pages of eight action buttons
 * filled from PanelConfig, and a page of eight device-setting buttons filled from preferences. The
 * constructor inflates all three page views once and keeps them in panelViews. instantiateItem
 * adds the requested view to the pager, gives each button the shared PanelButtonClickListener and
 * a fresh PanelTouchListener, then runs that page's loader. The loader sets each button's icon,
 * text and ActionItem or SettingItem tag. The click listener reads those tags, so a page's buttons
 * only carry their items after its loader has run.
 */
package com.calbevex.assistivetouch.adapter350;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.util.ArrayList;

public class PanelSettingAdapter extends PagerAdapter {
    private static final String TAG = PanelSettingAdapter.class.getSimpleName();
    private PanelPageClickListener pageClickListener;
    /**
     * Holds the page views by pager position: 0 main, 1 second, 2 settings. destroyItem only
     * detaches a view, so the same instance is added again and reloaded when its page comes back.
     */
    private View panelViews[];
    /**
     * Used for resources and inflation here, and read through this field by the listeners;
     * PanelButtonClickListener starts its activity with it.
     */
    Context context;
    /**
     * Read by each PanelTouchListener when it is constructed.
     */
    ViewPager pages;
    /**
     * One PanelButtonClickListener instance shared by every button on all three pages; it tells
     * the pages apart by view id.
     */
    View.OnClickListener buttonClickListener;

    /**
     * Fills the main-panel buttons from PanelConfig.loadPanelItems(0). The loop stops one short of
     * the list size, so a 9-item list fills btn_main_panel_0 to btn_main_panel_7, and an empty
     * list fills nothing. Each button id is looked up by name at run time.
     */
    private void loadMainPanel(View view) {
        Context ctx = context;
        PanelConfig.getInstance();
        ArrayList<ActionItem> arrayList = PanelConfig.loadPanelItems(0);
        context.getSharedPreferences("notification_config", 4);
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        for (int i = 0; i < arrayList.size() - 1; i++) {
            ActionItem actionItem = arrayList.get(i);
            TextView textView = (TextView) view.findViewById(resources.getIdentifier("btn_main_panel_" + i, "id", packageName));
            // Records the slot index on the item, which travels with it as the button's tag.
            actionItem.action = i;
            int category = ((ActionItem) arrayList.get(i)).category;
            Drawable icon = ActionItem.getIcon(ctx, category);
            String label = ActionItem.getLabel(ctx, category);
            // Category 0 replaces the icon and label computed above with the placeholder drawable
            // and the none string.
            if (category == 0) {
                icon = context.getResources().getDrawable(R.drawable.selector_ic_favor_null);
                label = context.getString(R.string.none);
            } else if (category == 100) {
                PackageManager packageManager = ctx.getPackageManager();
                // Package and activity names are read from the shortcut saved for panel 0 at this
                // slot and stored in label and key for later use by the click handler.
                String[] shortcut = PanelConfig.resolveShortcut(ctx, "0_" + i).split("_easytouch_");
                // For a saved value "com.example.app_easytouch_com.example.app.Main", label
                // becomes com.example.app and key becomes com.example.app.Main; with no separator,
                // key is the empty string.
                actionItem.label = shortcut[0];
                actionItem.key = shortcut.length > 1 ? shortcut[1] : "";
                try {
                    // If the activity cannot be found, the exception is printed and the button
                    // keeps the icon and label ActionItem returned for category 100.
                    ActivityInfo activityInfo = packageManager.getActivityInfo(new ComponentName(actionItem.label, actionItem.key), 0);
                    Drawable appIcon = activityInfo.loadIcon(packageManager);
                    label = activityInfo.loadLabel(packageManager).toString();
                    icon = appIcon;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                icon = ActionItem.getIcon(ctx, category);
                label = ActionItem.getLabel(ctx, category);
            }
            // The icon is placed above the text, at its intrinsic size.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            textView.setText(label);
            // PanelButtonClickListener reads this tag on a tap and hands it to
            // MainPanelSelectActivity.
            textView.setTag(actionItem);
        }
    }

    /**
     * Same steps as loadMainPanel, but for panel 1: items from loadPanelItems(1), buttons named
     * btn_second_panel_ plus the index, and shortcuts resolved under "1_" plus the slot index.
     */
    private void loadSecondPanel(View view) {
        Context ctx = context;
        PanelConfig.getInstance();
        ArrayList<ActionItem> arrayList = PanelConfig.loadPanelItems(1);
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        for (int i = 0; i < arrayList.size() - 1; i++) {
            ActionItem actionItem = arrayList.get(i);
            TextView textView = (TextView) view.findViewById(resources.getIdentifier("btn_second_panel_" + i, "id", packageName));
            actionItem.action = i;
            int category = ((ActionItem) arrayList.get(i)).category;
            Drawable icon = ActionItem.getIcon(ctx, category);
            String label = ActionItem.getLabel(ctx, category);
            if (category == 0) {
                icon = context.getResources().getDrawable(R.drawable.selector_ic_favor_null);
                label = context.getString(R.string.none);
            } else if (category == 100) {
                PackageManager packageManager = ctx.getPackageManager();
                String[] shortcut = PanelConfig.resolveShortcut(ctx, "1_" + i).split("_easytouch_");
                actionItem.label = shortcut[0];
                actionItem.key = shortcut.length > 1 ? shortcut[1] : "";
                try {
                    ActivityInfo activityInfo = packageManager.getActivityInfo(new ComponentName(actionItem.label, actionItem.key), 0);
                    Drawable appIcon = activityInfo.loadIcon(packageManager);
                    label = activityInfo.loadLabel(packageManager).toString();
                    icon = appIcon;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                icon = ActionItem.getIcon(ctx, category);
                label = ActionItem.getLabel(ctx, category);
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            textView.setText(label);
            textView.setTag(actionItem);
        }
    }

    /**
     * Builds one SettingItem for each slot from 1 to 8. Its type comes from the int preference
     * setting_ plus the slot, with the slot number as default. With nothing stored, slot 1 shows
     * screen lightness, slot 2 volume, and so on up to slot 8 ringer mode; types 9 to 11 appear
     * only when stored.
     */
    private void loadSettingPanel(View view) {
        DeviceSettings.getInstance();
        Context ctx = context;
        ArrayList arrayList = new ArrayList();
        for (int i = 1; i <= 8; i++) {
            int type = PrefHelper.getInt("setting_" + i, i);
            SettingItem settingItem = new SettingItem();
            settingItem.slot = i;
            settingItem.type = type;
            arrayList.add(settingItem);
        }
        Resources resources = context.getResources();
        for (int index = 0; index < arrayList.size(); index++) {
            SettingItem settingItem = (SettingItem) arrayList.get(index);
            // Button ids run from btn_setting_1 to btn_setting_8, matching the 1-based slot.
            TextView textView = (TextView) view.findViewById(resources.getIdentifier("btn_setting_" + settingItem.slot, "id", context.getPackageName()));
            textView.setTag(settingItem);
            // Each type from 1 to 11 sets an icon, a text and the selected state. Any other type
            // leaves the button's layout defaults but still carries its tag.
            switch (settingItem.type) {
                case 1:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_screen_lightness), null, null);
                    textView.setText(R.string.screen_lightness);
                    textView.setSelected(true);
                    break;
                case 2:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_volume_up), null, null);
                    textView.setText(R.string.volume);
                    textView.setSelected(true);
                    break;
                case 3:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_auto_orientation), null, null);
                    textView.setText(R.string.auto_orientation);
                    textView.setSelected(true);
                    break;
                case 4:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_bluetooth), null, null);
                    textView.setText(R.string.blue_tooth);
                    textView.setSelected(true);
                    break;
                case 5:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_mobile_network), null, null);
                    textView.setText(R.string.moblie_network);
                    textView.setSelected(true);
                    break;
                case 6:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_wifi), null, null);
                    textView.setText(R.string.wifi);
                    textView.setSelected(true);
                    break;
                case 7:
                    // The GPS icon differs when DeviceSettings reports that root is available.
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(DeviceSettings.isRootAvailable() ? R.drawable.selector_ic_gps_h : R.drawable.selector_ic_gps), null, null);
                    textView.setText(R.string.gps);
                    textView.setSelected(true);
                    break;
                case 8:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_ringer_normal), null, null);
                    textView.setText(R.string.ringer_mode);
                    textView.setSelected(true);
                    break;
                case 9:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_airplane), null, null);
                    textView.setText(R.string.airplane_mode);
                    textView.setSelected(true);
                    break;
                case 10:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_screen_light), null, null);
                    textView.setText(R.string.screen_light);
                    textView.setSelected(true);
                    break;
                case 11:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.selector_ic_sync), null, null);
                    textView.setText(R.string.auto_sync);
                    textView.setSelected(true);
                    break;
            }
        }
    }

    /**
     * Only detaches the view from the pager; panelViews keeps it for reuse.
     */
    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView(this.panelViews[i]);
    }

    /**
     * Always 3, since panelViews is only assigned once, in the constructor.
     */
    @Override
    public int getCount() {
        return this.panelViews.length;
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager destroy and
     * recreate every page, which reruns its loader.
     */
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    /**
     * The container is cast to ViewPager, and any page view missing from panelViews is inflated
     * again. Positions 0 and 1 wire buttons 0 to 7 of their panel; any other position is treated
     * as the settings page, with buttons 1 to 8. Each call replaces every button's touch listener
     * with a new one and reloads the page contents.
     */
    @Override
    public Object instantiateItem(View view, int i) {
        int index = 0;
        ViewPager pager = this.pages;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (this.panelViews[0] == null) {
            this.panelViews[0] = inflater.inflate(R.layout.layout_first_panel_main, null);
        }
        if (this.panelViews[1] == null) {
            this.panelViews[1] = inflater.inflate(R.layout.layout_second_panel_main, null);
        }
        if (this.panelViews[2] == null) {
            this.panelViews[2] = inflater.inflate(R.layout.layout_third_panel_setting, null);
        }
        // The returned object is the view itself, which isViewFromObject compares by identity.
        View page = this.panelViews[i];
        ((ViewPager) view).addView(page);
        Resources resources = this.context.getResources();
        if (i == 0) {
            while (index < 8) {
                ((TextView) page.findViewById(resources.getIdentifier("btn_main_panel_" + index, "id", this.context.getPackageName()))).setOnClickListener(this.buttonClickListener);
                TextView textView = (TextView) page.findViewById(resources.getIdentifier("btn_main_panel_" + index, "id", this.context.getPackageName()));
                textView.setOnTouchListener(new PanelTouchListener(this));
                index++;
            }
            loadMainPanel(page);
        } else if (i == 1) {
            while (index < 8) {
                ((TextView) page.findViewById(resources.getIdentifier("btn_second_panel_" + index, "id", this.context.getPackageName()))).setOnClickListener(this.buttonClickListener);
                TextView textView = (TextView) page.findViewById(resources.getIdentifier("btn_second_panel_" + index, "id", this.context.getPackageName()));
                textView.setOnTouchListener(new PanelTouchListener(this));
                index++;
            }
            loadSecondPanel(page);
        } else {
            for (int slot = 1; slot <= 8; slot++) {
                ((TextView) page.findViewById(resources.getIdentifier("btn_setting_" + slot, "id", this.context.getPackageName()))).setOnClickListener(this.buttonClickListener);
                TextView textView = (TextView) page.findViewById(resources.getIdentifier("btn_setting_" + slot, "id", this.context.getPackageName()));
                textView.setOnTouchListener(new PanelTouchListener(this));
            }
            loadSettingPanel(page);
        }
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Inflates all three pages up front with no parent, so instantiateItem finds them already
     * present. The click listeners are created before context is assigned, but they read it
     * through the adapter only when clicked.
     */
    public PanelSettingAdapter(Context context, ViewPager viewPager) {
        this.panelViews = new View[3];
        this.pageClickListener = new PanelPageClickListener(this);
        this.buttonClickListener = new PanelButtonClickListener(this);
        this.context = context;
        this.pages = viewPager;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.panelViews[0] = inflater.inflate(R.layout.layout_first_panel_main, null);
        this.panelViews[1] = inflater.inflate(R.layout.layout_second_panel_main, null);
        this.panelViews[2] = inflater.inflate(R.layout.layout_third_panel_setting, null);
    }
}
