/*
 * Shows an overlay dialog that lists launcher apps grouped under letter sections, with a
 * recent-apps section, a search box and a select-all control. The constructors store only the open
 * mode, the panel key and the layout mode, and the static show methods build and show the dialog.
 * onCreate binds the views and starts a background thread. loadAppData fills allApps, recentApps
 * and appsBySection, keeps in sectionList only the sections that hold apps, and then sends message
 * -1 to handler. Searching swaps the grouped list for a separate result list, and OK saves
 * selectedPackages as the notified apps.
 */
package com.calbevex.easytouch;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calbevex.assistivetouch.adapter.AppPanelAdapter;
import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.messagenotification.apps.NotifyAppHelper;
import com.calbevex.assistivetouch.messagenotification.settings.NotificationSettings;
import com.calbevex.assistivetouch.ui.FullShowListView;
import com.calbevex.assistivetouch.ui.ListenHomeDialog;
import com.calbevex.assistivetouch.ui.SideCharIndex;
import com.calbevex.assistivetouch.helper.ChineseText;
import com.calbevex.assistivetouch.helper.SystemIntents;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.StringUtil;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A dialog rather than an activity, so it can be opened from the service's context; the
 * implemented listeners are all registered on views inside this class.
 */
public class AppLauncherSelectActivity extends ListenHomeDialog implements TextWatcher, View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener
{

    /**
     * 应用列表
     */
    ListView allAppsList;
    /**
     * 应用首字母
     */
    SideCharIndex sideIndex;
    /**
     * 检索所有的应用列表
     */
    com.calbevex.assistivetouch.adapter.AppListAdapter2 allAppsAdapter;
    com.calbevex.assistivetouch.theme.FiveStarPrompter panelHelper;
    /**
     * 搜索输入框
     */
    private EditText searchEdit;
    /**
     * 清除按钮
     */
    private ImageView clearIcon;
    /**
     * 搜索时候应用的列表
     */
    private FullShowListView searchResultList;
    /**
     * 搜索时候显示列表的滚动容器
     */
    private ScrollView searchResultScroll;
    /**
     * 搜索时候取消按钮
     */
    private Button searchCancelButton;
    /**
     * 列表的布局
     */
    private LinearLayout appListLayout;
    /**
     * 未找到信息的布局
     */
    private RelativeLayout notFoundLayout;
    private AppPanelAdapter searchAdapter;
    /**
     * Maps a section label to the apps filed under it; "*" holds the recent apps and "#" holds any
     * app whose first character is not a listed label.
     */
    public HashMap<String, ArrayList<ResolvedApp>> appsBySection = new HashMap<String, ArrayList<ResolvedApp>>();
    /**
     * Order matters: index 0 is the recent section, index 1 is the catch-all, and sectionUsed
     * shares these indices.
     */
    String[] sectionLabels = {"*", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * One flag per entry of sectionLabels, set as apps are filed, so the index bar shows only
     * sections that hold at least one app.
     */
    boolean[] sectionUsed = new boolean[sectionLabels.length];
    /**
     * First filled with every label to look up indices, then rebuilt to hold only the used labels,
     * in label order.
     */
    ArrayList<String> sectionList = new ArrayList();
    //最近使用的程序List
    ArrayList<ResolvedApp> recentApps;
    /**
     * Every app the dialog can list and search; its contents depend on openMode, set in
     * loadAppData.
     */
    ArrayList<ResolvedApp> allApps = new ArrayList();
    /**
     * 全选
     */
    CheckBox selectAllCheck;
    /**
     * 选择状态:0 全选,1 全不选,2 部分选中
     */
    int selectState;
    private TextView okButton;
    //底部按钮
    private LinearLayout bottomBar;
    private final int unsetId = -1;
    /**
     * 打开方式,1010:从面板打开; 1013:添加应用; 1014:按面板配置打开
     */
    int openMode = 0;
    /**
     * 已选中的应用包名
     */
    ArrayList<String> selectedPackages = new ArrayList<String>();
    Context context;
    /**
     * Set once the user changes the selection; OK saves only while it is true.
     */
    boolean allSelected = false;
    /**
     * Defaults to 1 in the base constructor; only the panel-config constructor overrides it.
     */
    int layoutMode;
    Handler handler;
    /**
     * Set only by the two panel constructors (modes 1010 and 1014) and handed to each search
     * adapter.
     */
    String panelKey;
    ActionItem panelConfig;

    /**
     * Base constructor that the other two chain to; it creates the handler here, so the handler
     * exists before onCreate starts the load.
     */
    private AppLauncherSelectActivity(Context context, int openMode)
    {
        super(context, R.style.AppListDialog);
        layoutMode = 1;
        handler = new AppLauncherHandler(this);
        this.context = context;
        this.openMode = openMode;
    }

    /**
     * Opens in mode 1010, which onBackPressed and the cancel button use to reopen the favourites
     * panel.
     */
    private AppLauncherSelectActivity(Context context, String panelKey)
    {
        this(context, 1010);
        this.panelKey = panelKey;
    }

    /**
     * Opens in mode 1014 with the panel item being configured; leaving returns to the custom main
     * panel.
     */
    private AppLauncherSelectActivity(Context context, String panelKey, ActionItem panelConfig, int layoutMode)
    {
        this(context, 1014);
        this.panelKey = panelKey;
        this.panelConfig = panelConfig;
        this.layoutMode = layoutMode;
    }

    /**
     * Builds at most 8 recent app entries for the "*" section. Before API 21 they come from the
     * recent-task list, and from then on from running processes. The label is stored as lowercased
     * pinyin in activityName and as lowercased initials in packageName, the two fields that search
     * matches against.
     */
    final ArrayList<ResolvedApp> loadRecentApps(int flag)
    {
        ArrayList<ResolvedApp> apps = new ArrayList<ResolvedApp>();
        ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        HashMap<String, ActivityManager.RunningAppProcessInfo> pMap = new HashMap<String, ActivityManager.RunningAppProcessInfo>();

        List<ActivityManager.RunningAppProcessInfo> recentActivities = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : recentActivities)
        {
            pMap.put(info.processName, info);
        }
        // The pre-21 path reads real task history; later releases answer getRecentTasks only with
        // the caller's own tasks, so the other branch falls back to running processes.
        if (Build.VERSION.SDK_INT < 21)
        {
            // Asks for 12 tasks so that a few can still be skipped below while 8 are left.
            List<ActivityManager.RecentTaskInfo> tasks = am.getRecentTasks(12,
                    ActivityManager.RECENT_IGNORE_UNAVAILABLE);
            ArrayList<ActivityManager.RecentTaskInfo> recentTasks = new ArrayList();

            for (ActivityManager.RecentTaskInfo info : tasks)
            {
                Intent intent = info.baseIntent;
                if (intent == null)
                {
                    continue;
                }

                // Home-screen tasks are dropped, since launching them from the list would just
                // show home.
                if (SystemIntents.isHomeLauncherPackage(context, intent))
                {
                    continue;
                }

                // 跳过本应用和无法启动的应用
                ComponentName cn = intent.getComponent();
                String packageName = cn == null ? null : cn.getPackageName();
                // A task whose component no longer resolves to an activity cannot be started from
                // the list, so it is skipped together with this app's own task.
                if (cn == null || packageName.equals(context.getApplicationContext().getPackageName()) ||
                        !SystemIntents.isActivityResolvable(context, cn))
                {
                    continue;
                }

                // The cap is checked before adding, so the list stops at exactly 8 entries even if
                // more tasks qualify.
                if (recentTasks.size() >= 8)
                {
                    break;
                }
                recentTasks.add(info);
            }
            if (recentTasks.size() > 0)
            {
                PackageManager pm = this.context.getApplicationContext().getPackageManager();
                for (ActivityManager.RecentTaskInfo task : recentTasks)
                {
                    if (task == null)
                    {
                        continue;
                    }
                    ActivityInfo info = null;
                    try
                    {
                        info = pm.getActivityInfo(task.baseIntent.getComponent(), 0);
                    } catch (PackageManager.NameNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    if (info != null)
                    {
                        ResolvedApp resolvedApp = new ResolvedApp();
                        ResolveInfo resolve = new ResolveInfo();
                        resolve.activityInfo = info;
                        // A ResolveInfo is built by hand because task info carries only an
                        // ActivityInfo, and the adapters read icon and package through
                        // resolveInfo.
                        resolve.icon = info.icon;

                        resolvedApp.resolveInfo = resolve;
                        resolvedApp.label = info.loadLabel(pm).toString();
                        resolvedApp.isSystemApp = false;
                        resolvedApp.activityName = ChineseText.toPinyin(ChineseText.removePunctuation(resolvedApp.label))
                                .toLowerCase();
                        resolvedApp.packageName = ChineseText.toInitials(ChineseText.removePunctuation(resolvedApp.label))
                                .toLowerCase();
                        apps.add(resolvedApp);
                    }
                }
            }
        } else //5.0 及以上从正在运行的进程中取最近的几个应用
        {
            // Each process name is treated as a package name; a process that has no launch intent,
            // such as a service-only process, is skipped at the launch-intent lookup below.
            final List<ActivityManager.RunningAppProcessInfo> activities = am.getRunningAppProcesses();
            List<Intent> recentTasks = new ArrayList<Intent>();

            for (ActivityManager.RunningAppProcessInfo task : activities)
            {
                String packageName = task.processName;
                //1013 模式下已安装短信应用时,跳过通讯录和拨号应用
                if ((flag == 1013))
                {
                    // The list is matched against the package name plus a comma, so a name counts
                    // only when it appears followed by a comma.
                    if ("com.android.contacts,com.android.dialer,com.lewa.PIM".contains(packageName + ",") &&
                            NotificationSettings.isPackageInstalled(context.getApplicationContext(), "com.android.mms"))
                    {
                        continue;
                    }
                }
                if (packageName.equals(context.getApplicationContext().getPackageName()))
                {
                    continue;
                }
                // The launch intent yields the component of the package's main launcher activity,
                // which is then resolved to an ActivityInfo.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent == null)
                {
                    continue;
                }
                // Same cap as the older path: at most 8 running apps become entries, taken in the
                // order the system returns processes.
                if (recentTasks.size() >= 8)
                {
                    break;
                }
                recentTasks.add(intent);
            }
            if (recentTasks.size() > 0)
            {
                for (Intent task : recentTasks)
                {
                    if (task == null)
                    {
                        continue;
                    }
                    // Launch intents from the package manager normally carry an explicit
                    // component; an entry without one is skipped.
                    ComponentName cn = task.getComponent();
                    ActivityInfo info = null;
                    if (cn != null)
                    {
                        ResolvedApp resolvedApp = new ResolvedApp();
                        try
                        {
                            info = context.getPackageManager().getActivityInfo(cn, 0);
                            ResolveInfo resolve = new ResolveInfo();
                            resolve.activityInfo = info;
                            resolve.icon = info.icon;

                            resolvedApp.resolveInfo = resolve;
                            resolvedApp.label = info.loadLabel(context.getPackageManager()).toString();
                            resolvedApp.isSystemApp = false;
                            resolvedApp.activityName = ChineseText.toPinyin(ChineseText.removePunctuation(resolvedApp.label))
                                    .toLowerCase();
                            resolvedApp.packageName = ChineseText.toInitials(ChineseText.removePunctuation(resolvedApp.label))
                                    .toLowerCase();
                        } catch (PackageManager.NameNotFoundException e)
                        {
                            e.printStackTrace();
                        }
                        apps.add(resolvedApp);
                    }
                }
            }
        }
        return apps;
    }

    /**
     * 恢复搜索结果控件布局
     *
     */
    private void showFullList()
    {
        searchResultScroll.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        notFoundLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the dialog in the given mode with no panel key, for example 1013 for adding apps.
     */
    public static void showDialog(Context context, int pannelMode)
    {
        new AppLauncherSelectActivity(context, pannelMode).show();
    }

    /**
     * 保存面板项并通知面板刷新
     */
    final void savePanelItem(Context context, ActionItem item, int panelIndex)
    {
        // Serialises concurrent saves on this dialog so that the stored value and the refresh
        // broadcast go out together.
        synchronized (this)
        {
            item.category = 100;
            // The key combines the panel index with the item's action, for example index 2 and
            // action 5 store 100 under "main_panel_2_5".
            PrefHelper.putInt("main_panel_" + panelIndex + "_" + item.action, item.category);
            Intent intent = new Intent();
            // The service reacts to this action by redrawing its panel icons with the stored
            // category.
            intent.setAction(EasyTouchService.SETTING_ICON_CHANGE_ACTION);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Opens from the favourites panel; panelKey travels to the search adapter so a pick there can
     * be tied to that panel.
     */
    public static void showFromPanel(Context context, final String panelKey)
    {
        new AppLauncherSelectActivity(context, panelKey).show();
    }

    /**
     * Opens to choose an app for one panel slot, passing the slot's item and layout along.
     */
    public static void showForPanelConfig(Context context, final String panelKey, ActionItem panelConfig, int layoutMode)
    {
        new AppLauncherSelectActivity(context, panelKey, panelConfig, layoutMode).show();
    }

    /**
     * 获取所有应用的包名列表
     */
    final ArrayList<String> getSelectedPackages()
    {
        // Returns the package of every listed app, not only the checked ones; if allApps is empty
        // it is first filled from EasyTouchService.resolvedApps.
        ArrayList<String> list = new ArrayList<String>();
        list.clear();
        if (allApps == null)
        {
            allApps = new ArrayList<ResolvedApp>();
        }
        if (allApps != null && allApps.size() == 0 && EasyTouchService.resolvedApps != null)
        {
            allApps.addAll(EasyTouchService.resolvedApps);
        }
        for (ResolvedApp item : allApps)
        {
            list.add(item.resolveInfo.activityInfo.packageName);
        }

        String listInfo = "list is " + list.toString();
        return list;
    }

    /**
     * Lists one entry per package among all MAIN/LAUNCHER activities, dropping the contact and
     * dialer packages in mode 1013 when the SMS package is installed.
     */
    final ArrayList<ResolvedApp> loadLauncherApps(Context context, int flag)
    {
        ArrayList<ResolvedApp> shortcuts = new ArrayList<ResolvedApp>();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager manager = context.getPackageManager();
        // Only activities that appear in a launcher are returned, so apps with no launcher icon
        // never reach the list.
        List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);

        final int count = apps.size();

        for (int i = 0; i < count; i++)
        {
            ResolveInfo resolveInfo = apps.get(i);
            String pkg = resolveInfo.activityInfo.packageName;

            //1013 模式下已安装短信应用时,跳过通讯录和拨号应用
            if ((flag == 1013))
            {
                if ("com.android.contacts,com.android.dialer,com.lewa.PIM".contains(pkg + ",") &&
                        NotificationSettings.isPackageInstalled(this.context.getApplicationContext(), "com.android.mms"))
                {
                    continue;
                }
            }

            //过滤重复的包名
            boolean duplicate = false;
            // Linear scan of the entries kept so far, so a package that exposes two launcher
            // activities keeps only the first one returned; the cost grows with the square of the
            // app count.
            for (ResolvedApp appIndex : shortcuts)
            {
                if (appIndex.resolveInfo.activityInfo.packageName.equals(pkg))
                {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate)
            {
                continue;
            }
            ResolvedApp app = new ResolvedApp();

            app.resolveInfo = resolveInfo;
            // The label is trimmed before it is stored, so leading or trailing spaces cannot push
            // an app into the "#" section.
            String appTitle = resolveInfo.loadLabel(manager).toString().trim();
            app.label = appTitle;
            app.activityName = ChineseText.toPinyin(ChineseText.removePunctuation(appTitle))
                    .toLowerCase();
            app.packageName = ChineseText.toInitials(ChineseText.removePunctuation(appTitle))
                    .toLowerCase();

            shortcuts.add(app);
        }
        return shortcuts;
    }

    /**
     * Static helper that flags the selection as changed so OK will save it; the return value is
     * always true.
     */
    static boolean markAllSelected(AppLauncherSelectActivity activity)
    {
        activity.allSelected = true;
        return true;
    }

    /**
     * 加载应用列表并按首字母分组,完成后通知 handler
     */
    static void loadAppData(AppLauncherSelectActivity activity)
    {
        // The saved notified-app packages become the starting selection.
        new NotifyAppHelper(activity.context);
        activity.selectedPackages = NotifyAppHelper.getNotifyApps(activity.context);
        if (activity.allApps == null)
        {
            activity.allApps = new ArrayList<ResolvedApp>();
        }
        // Modes 1010, 1012, 1013 and 1014 list every launcher app; any other mode lists
        // EasyTouchService.resolvedApps, added to whatever allApps already holds.
        if (activity.openMode != 1013 && activity.openMode != 1010 && activity.openMode != 1014 && activity.openMode != 1012)
        {
            if (EasyTouchService.resolvedApps != null)
            {
                activity.allApps.addAll(EasyTouchService.resolvedApps);
            }
        } else
        {
            // Replaces allApps outright, so in these modes nothing gathered earlier is kept.
            activity.allApps = activity.loadLauncherApps(activity.context, activity.openMode);
        }
        // Only the counts are compared: 40 saved packages against 40 listed apps gives 0 (all), 0
        // saved gives 1 (none), and any other count gives 2. If nothing was saved and the result
        // is null, selectState keeps its current value.
        if (activity.selectedPackages != null)
        {
            if (activity.selectedPackages.size() == activity.allApps.size())
            {
                activity.selectState = 0;
            } else if (activity.selectedPackages.size() == 0)
            {
                activity.selectState = 1;
            } else
            {
                activity.selectState = 2;
            }
        }
        // Mode 1013 shows no recent section, so "*" stays unused.
        if (activity.openMode == 1013)
        {
            activity.recentApps = null;
        } else
        {
            activity.recentApps = activity.loadRecentApps(activity.openMode);
        }
        // The full label list is loaded so indexOf below gives the same index as sectionLabels and
        // sectionUsed.
        for (String label : activity.sectionLabels)
        {
            activity.sectionList.add(label);
        }
        for (ResolvedApp app : activity.allApps)
        {
            String sortKey = ChineseText.firstCharExcludingNullString(activity.context, ChineseText.removePunctuation(app.activityName));
            if (ChineseText.isChineseText(sortKey))
            {
                ChineseText.firstCharExcludingNullString(activity.context, ChineseText.toPinyin(sortKey));
            }
            String section;
            // The section is the uppercased first character of activityName with no-break spaces
            // removed. For example "maps" gives "M", while "2048" gives "2", which is not a label,
            // so the app falls to "#".
            if (app.activityName != null && app.activityName.replace("\u00a0", "").length() > 0)
            {
                section = String.valueOf(app.activityName.replace("\u00a0", "").charAt(0)).toUpperCase();
            } else
            {
                section = "";
            }
            // An empty or null activityName gives "", which is not a label, so that app is also
            // filed under "#".
            if (activity.sectionList.contains(section))
            {
                int index = activity.sectionList.indexOf(section);
                activity.sectionUsed[index] = true;
            } else
            {
                // Index 1 is "#" in sectionLabels, so this marks the catch-all section as used.
                activity.sectionUsed[1] = true;
                section = "#";
            }
            ArrayList<ResolvedApp> sectionApps = activity.appsBySection.get(section);
            if (sectionApps == null)
            {
                ArrayList<ResolvedApp> newSectionApps = new ArrayList<ResolvedApp>();
                newSectionApps.add(app);
                activity.appsBySection.put(section, newSectionApps);
                continue;
            }
            sectionApps.add(app);
        }
        // Recent apps are placed under "*" after the loop, and appsBySection keeps this list
        // without copying it.
        if (activity.recentApps != null && activity.recentApps.size() > 0)
        {
            activity.appsBySection.put("*", activity.recentApps);
            activity.sectionUsed[0] = true;
        }
        // The list is rebuilt from the flags so that it keeps the label order even though apps
        // were filed in list order.
        activity.sectionList.clear();
        for (int i = 0; i < activity.sectionUsed.length; i++)
        {
            if (activity.sectionUsed[i])
            {
                activity.sectionList.add(activity.sectionLabels[i]);
            }
        }
        // Message -1 tells the handler that the data is ready; it comes from the loading thread,
        // so view updates must happen in the handler.
        activity.handler.sendEmptyMessage(-1);
    }

    /**
     * 搜索框结果修改
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        // The raw text is kept because the all-Chinese check below looks at the text as typed,
        // before trimming and removing punctuation.
        String preFilter = s.toString();
        long time0 = System.currentTimeMillis();
        String filter = ChineseText.removePunctuation(s.toString()).trim().toLowerCase();
        ArrayList<ResolvedApp> searchResults = new ArrayList<ResolvedApp>();
        searchResults.clear();
        // A blank filter, for example only spaces, restores the grouped list instead of searching.
        if (!StringUtil.isBlank(filter))
        {
            // True only if every typed character lies in U+4E00–U+9FA5. Typing a space between two
            // such characters makes it false, so that query goes to the pinyin path.
            boolean isChineseFilter = String.valueOf(preFilter).matches(
                    "[\u4E00-\u9FA5]+");
            int count = 0;
            for (ResolvedApp info : allApps)
            {
                // Stops after 30 matches, in allApps order, so a short query cannot fill the
                // result list with every app.
                if (count >= 30)
                {
                    break;
                }
                String label = info.label.toString();
                if (isChineseFilter)
                {
                    if (label.contains(filter))
                    {
                        count++;
                        searchResults.add(info);
                    }
                } else
                {
                    // Non-Chinese input is turned into lowercase pinyin and matched as a substring
                    // of either the stored initials or the stored full pinyin, so a query matching
                    // just the initials of a label finds it.
                    filter = ChineseText.toPinyin(ChineseText.removePunctuation(filter)).toLowerCase();
                    if (info.packageName.contains(filter)
                            || info.activityName.contains(filter))
                    {
                        searchResults.add(info);
                        count++;
                    }
                }
            }

            if (searchResults.size() > 0)
            {
                // A new adapter is built for each keystroke that has matches, so the result list
                // always shows exactly the current matches.
                searchAdapter = new AppPanelAdapter(this.context, searchResults, this.handler, this.openMode, this.panelKey);
                searchResultList.setAdapter(searchAdapter);
                searchResultScroll.setVisibility(View.VISIBLE);
                appListLayout.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.GONE);
            } else
            {
                // With no matches both lists are hidden and only the not-found view shows.
                notFoundLayout.setVisibility(View.VISIBLE);

                searchResultScroll.setVisibility(View.GONE);
                appListLayout.setVisibility(View.GONE);
            }
            String time = "----"
                    + (System.currentTimeMillis() - time0);
        } else
        {
            showFullList();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    @Override
    public void onBackPressed()
    {
        // Back first leaves search mode, clearing the text and showing the grouped list again;
        // only a second press closes the dialog.
        if ((searchResultList.isShown()) || (notFoundLayout.isShown()))
        {
            searchEdit.setText("");
            showFullList();
        } else
        {
            // When the dialog was opened from a panel, closing sends an open-touch broadcast with
            // the panel id, so the user returns to the panel they came from.
            if (openMode == 1010)
            {
                Intent intent = new Intent(EasyTouchService.ACTION_OPEN_TOUCH);
                intent.putExtra("panel_id", R.id.lay_favor);
                context.sendBroadcast(intent);
            } else if (openMode == 1014)
            {
                Intent intent = new Intent(EasyTouchService.ACTION_OPEN_TOUCH);
                intent.putExtra("panel_id", R.id.lay_main_custom);
                context.sendBroadcast(intent);
            }
            // Mode 1013 and other modes simply close without reopening a panel.
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 底部按钮
            case R.id.bottom_bar:
            // These two listeners are set only in mode 1013, so in other modes these cases are
            // never reached.
            case R.id.BTN_bottom_back:
                dismiss();
                break;

            case R.id.iv_all_apps_search_del_icon:
                searchEdit.setText("");
                showFullList();
                break;

            case R.id.search_cancel:
                // While the grouped list is showing, cancel closes the dialog like back does;
                // during a search it only leaves search mode.
                if (allAppsList.isShown())
                {
                    if (openMode == 1010)
                    {
                        dismiss();
                        Intent intent = new Intent(EasyTouchService.ACTION_OPEN_TOUCH);
                        intent.putExtra("panel_id", R.id.lay_favor);
                        context.sendBroadcast(intent);
                    } else if (openMode == 1014)
                    {
                        dismiss();
                        Intent intent = new Intent(EasyTouchService.ACTION_OPEN_TOUCH);
                        intent.putExtra("panel_id", R.id.lay_main_custom);
                        context.sendBroadcast(intent);
                    } else
                    {
                        dismiss();
                    }
                } else
                {
                    showFullList();
                    searchEdit.setText("");
                }
                break;
            // The whole title row acts as the toggle because the checkbox itself is disabled in
            // onCreate; setChecked still calls the box's registered change listener.
            case R.id.all_select_title:
                //全选
                allSelected = true;
                // Selecting all fills selectedPackages with the package of every listed app, and
                // the adapter redraws every row in the new mode.
                if (!selectAllCheck.isChecked())
                {
                    selectAllCheck.setChecked(true);
                    selectState = 0;
                    selectedPackages.clear();
                    // getSelectedPackages returns a new list, so clearing the old one first does
                    // not affect the result.
                    selectedPackages = getSelectedPackages();
                    allAppsAdapter.setMode(selectState);
                    allAppsAdapter.notifyDataSetChanged();
                } else
                {
                    // Clearing leaves selectedPackages empty, and OK would then save an empty
                    // notified-app list.
                    selectAllCheck.setChecked(false);
                    selectState = 1;
                    selectedPackages.clear();
                    allAppsAdapter.setMode(selectState);
                    allAppsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.all_app_select_ok:
                // Choices are saved only once the selection changed (the select-all row or box, or
                // an app's mark), as that is what sets allSelected.
                if (allSelected)
                {
                    new NotifyAppHelper(this.context);
                    NotifyAppHelper.saveNotifyApps(this.context, selectedPackages);
                    NotificationSettings.broadcastAppChanged(this.context);
                    Intent intent = new Intent("com.calbevex.assistivetouch.ACTION_SHOW_APP");
                    this.context.sendBroadcast(intent);
                }
                dismiss();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.maindialogWindowAnim);
        // A system-alert window lets the dialog appear above other apps from a non-activity
        // context; it needs the overlay permission.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        setContentView(R.layout.all_apps_view);

        allAppsList = (ListView) findViewById(R.id.lv_all_apps);
        sideIndex = (SideCharIndex) findViewById(R.id.all_apps_sidebar);
        searchResultList = (FullShowListView) findViewById(R.id.lv_all_apps_search_result);
        appListLayout = ((LinearLayout) findViewById(R.id.ll_app_list));
        searchResultScroll = ((ScrollView) findViewById(R.id.ll_all_apps_search_result));
        searchEdit = ((EditText) findViewById(R.id.ed_all_apps_search_words));
        clearIcon = ((ImageView) findViewById(R.id.iv_all_apps_search_del_icon));
        notFoundLayout = ((RelativeLayout) findViewById(R.id.ll_app_not_found));
        searchCancelButton = ((Button) findViewById(R.id.search_cancel));
        searchCancelButton.setOnClickListener(this);
        // In mode 1013 the add-app title replaces the choose-app title and the bottom bar is
        // hidden, but its click listeners are still set.
        if (openMode == 1013)
        {
            findViewById(R.id.add_app_title).setVisibility(View.VISIBLE);
            findViewById(R.id.choose_app_title).setVisibility(View.GONE);
            bottomBar = ((LinearLayout) findViewById(R.id.bottom_bar));
            bottomBar.setVisibility(View.GONE);
            bottomBar.setOnClickListener(this);
            findViewById(R.id.BTN_bottom_back).setOnClickListener(this);
        } else
        {
            findViewById(R.id.add_app_title).setVisibility(View.GONE);
            findViewById(R.id.choose_app_title).setVisibility(View.VISIBLE);
        }
        selectAllCheck = (CheckBox) findViewById(R.id.btn_all_app_select);
        // Disabled so that taps reach the all_select_title row, which keeps selectState and
        // selectedPackages in step with the box.
        selectAllCheck.setEnabled(false);
        okButton = (TextView) findViewById(R.id.all_app_select_ok);
        okButton.setOnClickListener(this);
        selectAllCheck.setOnCheckedChangeListener(new AppLauncherCheckedListener(this));
        findViewById(R.id.all_select_title).setOnClickListener(this);

        searchEdit.addTextChangedListener(this);
        searchResultList.setOnItemClickListener(this);
        clearIcon.setOnClickListener(this);
        searchEdit.setCustomSelectionActionModeCallback(new EmptyActionModeCallback(this));
        // Loading runs off the UI thread because querying the package manager and building pinyin
        // for every label can take a while.
        Thread thread = new AppLauncherThread(this, new AppLauncherLoadRunnable(this));
        thread.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int start = firstVisibleItem;
        int stop = firstVisibleItem + visibleItemCount;
        // Passes the visible row range so the side index can highlight the letters now on screen.
        sideIndex.setHighlightRange(start, stop);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Intent it = new Intent();
        // Hides the floating button while the dialog is visible; onStop sends the matching
        // broadcast to show it again.
        it.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
        //快速隐藏floatButton
        it.putExtra("quickhide", true);
        this.context.sendBroadcast(it);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Intent it = new Intent();
        it.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
        // force_show is set to 2 so the service shows the button again when the dialog leaves the
        // screen.
        it.putExtra("force_show", 2);
        this.context.sendBroadcast(it);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

}
