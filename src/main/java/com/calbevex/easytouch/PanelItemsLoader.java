/*
 * Builds the LayoutItem lists for the sub-panels of service.mainPanelView and records them in two
 * service maps: itemsById, from each item's id to the item, and panelItemsById, from a panel's
 * layout id to its ordered list. As a Thread, all of this happens in run(), which handles ten
 * panels one after another in a fixed order. After each panel is stored, run() posts a matching
 * Runnable to service.handler. That Runnable reaches back through owner.service to set the panel's
 * back-icon image and, for some panels, icon and label colors.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

/**
 * 预加载面板item
 */
final class PanelItemsLoader extends Thread {
    /**
     * The service whose mainPanelView supplies every view, whose itemsById and panelItemsById maps
     * are filled, and whose handler receives the updaters; each posted updater reads it back as
     * owner.service.
     */
    final EasyTouchService service;

    /**
     * Only stores the service; no list or map entry exists until run() executes.
     */
    PanelItemsLoader(EasyTouchService service) {
        this.service = service;
    }

    /**
     * Each panel follows the same four steps: build its list, index every item in itemsById, store
     * the list in panelItemsById under the panel id, and post that panel's updater. Neither map is
     * read in this method, so only the posted updaters depend on the order.
     */
    @Override
    public void run() {
        // The eight settings entries color their btn_setting_n child with
        // getSelectedColorStateList, called once per item with identical arguments.
        ArrayList<LayoutItem> settingMenulist = new ArrayList<>();
        // Across the eight create calls, the last two arguments run (0,0), (1,0), (2,0), (2,1),
        // (2,2), (1,2), (0,2), (0,1). That is every pair from 0 to 2 except (1,1), the pair given
        // to the lone item of each one-item panel below.
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_1, R.id.lay_setting, 0, 0).setTextColorOf(
                R.id.btn_setting_1, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_2, R.id.lay_setting, 1, 0).setTextColorOf(
                R.id.btn_setting_2, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_3, R.id.lay_setting, 2, 0).setTextColorOf(
                R.id.btn_setting_3, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_4, R.id.lay_setting, 2, 1).setTextColorOf(
                R.id.btn_setting_4, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_5, R.id.lay_setting, 2, 2).setTextColorOf(
                R.id.btn_setting_5, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_6, R.id.lay_setting, 1, 2).setTextColorOf(
                R.id.btn_setting_6, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_7, R.id.lay_setting, 0, 2).setTextColorOf(
                R.id.btn_setting_7, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        settingMenulist.add(LayoutItem.create(service.mainPanelView, R.id.rl_setting_8, R.id.lay_setting, 0, 1).setTextColorOf(
                R.id.btn_setting_8, ThemeManager.getSelectedColorStateList(service.getApplicationContext(), "color", "selector_color_icon_switch",
                        "values", "stylecolors", "colors")
        ));
        // This panel stores its list before indexing its items, while every later panel indexes
        // first. Since nothing here reads either map, the swap has no effect inside run().
        service.panelItemsById.put(R.id.lay_setting, settingMenulist);
        for (LayoutItem item : settingMenulist) {
            // itemsById is keyed by each item's id, so a repeated id would replace the earlier
            // entry; the ids registered in this method are all distinct.
            service.itemsById.put(item.id, item);
        }
        // The icon work is handed to service.handler.post rather than done on this thread. The
        // btn_back_setting view it styles is not one of the eight registered items.
        service.handler.post(new BackSettingIconUpdater(this));

        ArrayList<LayoutItem> screenLightmenulist = new ArrayList<>();
        // Only the back button is registered for this panel, at (1,1). LightnessPanelUpdater then
        // styles that same view along with the panel's icons and labels.
        screenLightmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_back_screen_lightness, R.id.lay_screen_lightness, 1, 1));
        for (LayoutItem item : screenLightmenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_screen_lightness, screenLightmenulist);
        service.handler.post(new LightnessPanelUpdater(this));

        ArrayList<LayoutItem> volumnmenulist = new ArrayList<>();
        // As with the lightness panel, the one registered item at (1,1) is the back button that
        // VolumnPanelUpdater styles.
        volumnmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_back_volumn, R.id.lay_volumn, 1, 1));
        for (LayoutItem item : volumnmenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_volumn, volumnmenulist);
        service.handler.post(new VolumnPanelUpdater(this));

        ArrayList<LayoutItem> favormenulist = new ArrayList<>();
        // Favor entries color their tv_app_name_n child through getThemeColorStateList with
        // selector_color_icon. The colors and stylecolors names come in the reverse order of the
        // settings lookup.
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_1, R.id.lay_favor, 0, 0).setTextColorOf(
                R.id.tv_app_name_1, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_2, R.id.lay_favor, 1, 0).setTextColorOf(
                R.id.tv_app_name_2, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_3, R.id.lay_favor, 2, 0).setTextColorOf(
                R.id.tv_app_name_3, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_4, R.id.lay_favor, 2, 1).setTextColorOf(
                R.id.tv_app_name_4, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_5, R.id.lay_favor, 2, 2).setTextColorOf(
                R.id.tv_app_name_5, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_6, R.id.lay_favor, 1, 2).setTextColorOf(
                R.id.tv_app_name_6, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_7, R.id.lay_favor, 0, 2).setTextColorOf(
                R.id.tv_app_name_7, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        favormenulist.add(LayoutItem.create(service.mainPanelView, R.id.favor_app_8, R.id.lay_favor, 0, 1).setTextColorOf(
                R.id.tv_app_name_8, ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        for (LayoutItem item : favormenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_favor, favormenulist);
        service.handler.post(new FavorBackIconUpdater(this));

        ArrayList<LayoutItem> appRecommandMenulist = new ArrayList<>();
        // Recommended entries use setTextColor, which takes no child view id, unlike the
        // setTextColorOf calls above. They keep the same eight-pair ring of positions and the same
        // color lookup as the favor entries.
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_1, R.id.lay_app_recommand, 0, 0).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_2, R.id.lay_app_recommand, 1, 0).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_3, R.id.lay_app_recommand, 2, 0).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_4, R.id.lay_app_recommand, 2, 1).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_5, R.id.lay_app_recommand, 2, 2).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_6, R.id.lay_app_recommand, 1, 2).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_7, R.id.lay_app_recommand, 0, 2).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        appRecommandMenulist.add(LayoutItem.create(service.mainPanelView, R.id.app_recommand_8, R.id.lay_app_recommand, 0, 1).setTextColor(
                ThemeManager.getThemeColorStateList(service.getApplicationContext(), "color", "selector_color_icon",
                        "values", "colors", "stylecolors")
        ));
        for (LayoutItem item : appRecommandMenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_app_recommand, appRecommandMenulist);
        service.handler.post(new AppRecommandBackIconUpdater(this));

        ArrayList<LayoutItem> telePhonemenulist = new ArrayList<>();
        // The telephone, toolbox, root and camera panels each hold four items with no text color,
        // placed at (1,0), (2,1), (1,2), (0,1). These are exactly the pairs from 0 to 2 that
        // contain a single 1.
        telePhonemenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_telephone_contacts, R.id.lay_telephone, 1, 0));
        telePhonemenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_telephone_sms, R.id.lay_telephone, 2, 1));
        telePhonemenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_telephone_calls, R.id.lay_telephone, 1, 2));
        telePhonemenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_telephone_dial, R.id.lay_telephone, 0, 1));
        for (LayoutItem item : telePhonemenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_telephone, telePhonemenulist);
        // The btn_back_telephone view styled by this updater is not among the four registered
        // items; the toolbox, root and camera panels below follow the same pattern.
        service.handler.post(new TelephoneBackIconUpdater(this));

        ArrayList<LayoutItem> toolboxmenulist = new ArrayList<>();
        toolboxmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_toolbox_alarmclock, R.id.lay_toolbox, 1, 0));
        toolboxmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_toolbox_flashlight, R.id.lay_toolbox, 2, 1));
        toolboxmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_toolbox_calendar, R.id.lay_toolbox, 1, 2));
        toolboxmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_toolbox_calculator, R.id.lay_toolbox, 0, 1));
        for (LayoutItem item : toolboxmenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_toolbox, toolboxmenulist);
        service.handler.post(new ToolboxBackIconUpdater(this));

        ArrayList<LayoutItem> rootmenulist = new ArrayList<>();
        rootmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_root_power, R.id.lay_root, 1, 0));
        rootmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_root_menu, R.id.lay_root, 2, 1));
        rootmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_root_screenshot, R.id.lay_root, 1, 2));
        rootmenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_root_back, R.id.lay_root, 0, 1));
        for (LayoutItem item : rootmenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_root, rootmenulist);
        service.handler.post(new RootBackIconUpdater(this));

        ArrayList<LayoutItem> cameramenulist = new ArrayList<>();
        cameramenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_camera_selfie, R.id.lay_camera_group, 1, 0));
        cameramenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_camera_video, R.id.lay_camera_group, 2, 1));
        cameramenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_camera_photograph, R.id.lay_camera_group, 1, 2));
        cameramenulist.add(LayoutItem.create(service.mainPanelView, R.id.btn_camera_album, R.id.lay_camera_group, 0, 1));
        for (LayoutItem item : cameramenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_camera_group, cameramenulist);
        service.handler.post(new CameraBackIconUpdater(this));

        ArrayList<LayoutItem> closemenulist = new ArrayList<>();
        // The lay_show_root list holds only bt_main_panel_close, at (1,1). As with the lightness
        // and volumn panels, its updater styles the very view that is registered as the item.
        closemenulist.add(LayoutItem.create(service.mainPanelView, R.id.bt_main_panel_close, R.id.lay_show_root, 1, 1));
        for (LayoutItem item : closemenulist) {
            service.itemsById.put(item.id, item);
        }
        service.panelItemsById.put(R.id.lay_show_root, closemenulist);
        // This is the last post, so all ten panel lists are in both maps before this updater is
        // queued.
        service.handler.post(new PanelCloseIconUpdater(this));
    }
}
