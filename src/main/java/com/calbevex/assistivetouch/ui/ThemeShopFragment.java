/*
 * A tab of the theme shop that loads a sorted page of themes through a ThemeShopLoader, shows them
 * in a paged grid, and gives each theme a numeric state. The state comes from comparing the theme
 * with installed packages, local versions, paid flags and downloads in progress. Loader results
 * arrive on onThemesLoaded and are forwarded as coded messages to a Handler. Helper threads built
 * with this fragment do reloads, state refreshes, installs and unzips, and call back into its
 * static and package-level methods. The host activity must be a ThemeShopActivity, since onAttach
 * casts it.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.adapter350.ThemeShowAdapter;
import com.calbevex.assistivetouch.bean.NameMap;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.AppConfig;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.theme.ThemeLoadCallback;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.theme.ThemeShopLoader;
import com.calbevex.assistivetouch.ui.lmview.AnimRFGridLayoutManager;
import com.calbevex.assistivetouch.ui.lmview.AnimRFRecyclerView;
import com.calbevex.assistivetouch.ui.lmview.OnLoadMoreListener;
import com.calbevex.common.download.DownloadRegistry;
import com.calbevex.common.download.DownloadService;
import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.calbevex.simpletools.common.util.DeviceInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ThemeShopFragment extends Fragment implements View.OnClickListener,
        ThemeLoadCallback, OnLoadMoreListener {
    ThemeShopActivity activity;

    AnimRFRecyclerView themeList;
    TextView errorText;
    View progressView;

    ProgressDialog installDialog;
    ThemeShowAdapter themeAdapter;
    ThemeShopLoader themeLoader;
    public FiveStarPrompter adapterHolder;
    /**
     * Holds -100 until onCreateView reads the "sortid" argument; a value of -1 makes onStart
     * trigger the first load.
     */
    int sortId = -100;
    /**
     * Set only when a load result arrives with total count -1; after that, setSortId reloads
     * through the adapter instead of building a new loader.
     */
    private boolean themesLoaded = false;
    ArrayList<ThemeInfo> themeItems = new ArrayList<ThemeInfo>();
    /**
     * Receives the result codes sent by onThemesLoaded and the runnables posted after state
     * refreshes.
     */
    Handler handler = new ThemeShopHandler(this);
    ArrayList<String> installedNames = new ArrayList<String>();
    private final int typeAll = 0, typeFree = 1, typePaid = 2, typeNew = 3,
            typeHot = 4, typeOther = 5;
    View rootView;

    /**
     * Runs the state refresh on a ThemeShopSearchThread, and only once an adapter exists, so a
     * fragment whose first load has not finished is left as it is.
     */
    static void startStateRefresh(ThemeShopFragment fragment, String currentThemePackage) {
        if (fragment.themeAdapter != null && fragment.getAdapter() != null) {
            new ThemeShopSearchThread(fragment, currentThemePackage).start();
        }
    }

    static void refreshThemeStates(ThemeShopFragment fragment, ArrayList themes,
                                   String currentThemePackage, boolean hintUpdate) {
        fragment.updateThemeStates(themes, currentThemePackage, hintUpdate);
    }

    /**
     * Called once a page load finishes, to hide the list's loading footer.
     */
    static void notifyLoadMoreComplete(ThemeShopFragment fragment) {
        fragment.themeList.hideFooter();
    }

    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }

    /**
     * Installed themes get 3, or 4 when the locally read version is below the remote versionCode,
     * or 5 when the package is the current theme. Other themes get 6 while a download keyed by
     * package and version is in progress, else 2 if paid, else 1. Example: installed, local 2,
     * remote 3, not current gives 4. The statuses are then saved and update checks may start.
     */
    private void updateThemeStates(ArrayList<ThemeInfo> themeItems,
                                   String currentThemePackage, boolean hintUpdate) {
        ArrayList<String> installedThemes = ThemeManager.getInstance().listThemePackages(
                activity, false);
        if (installedNames == null) {
            installedNames = new ArrayList<String>();
        } else {
            installedNames.clear();
        }
        for (ThemeInfo theme : themeItems) {
            int state;
            String packageName = theme.packageName;
            boolean isInstalled = installedThemes.contains(packageName);
            int localVer = ThemeManager.getInstance().readVersionInfo(packageName);
            int remoteVer = theme.versionCode;
            if (isInstalled) {
                // An installed theme no longer needs its download progress entry, so it is removed
                // from the shared map.
                if (DownloadRegistry.progressMap != null
                        && DownloadRegistry.progressMap.containsKey(DownloadService
                        .getVersionedName(theme.packageName, theme.versionCode))) {
                    DownloadRegistry.progressMap.remove(DownloadService.getVersionedName(
                            theme.packageName, theme.versionCode));
                }
                state = localVer < remoteVer ? 4 : 3;
                // Being the current theme overrides the version check, so an outdated current
                // theme still gets 5.
                if (packageName.equals(currentThemePackage)) {
                    state = 5;
                }
            } else {
                boolean isPaid = ThemeManager.getInstance().isThemePaid(activity, theme);
                if (DownloadRegistry.progressMap != null
                        && DownloadRegistry.progressMap.containsKey(DownloadService
                        .getVersionedName(theme.packageName, theme.versionCode))) {
                    state = 6;
                } else if (isPaid) {
                    state = 2;
                } else {
                    state = 1;
                }
            }
            theme.status = state;
        }
        ThemeManager.getInstance().saveLoadedThemePackages(activity, themeItems);
        ThemeManager.getInstance().saveThemeBeans(activity, themeItems);
        // The update hint runs at most once per AppCache.showHints reset, because the flag is
        // cleared before the check thread starts. It also needs the caller to ask for it, a
        // connected network and the stored update flag.
        if (hintUpdate && DeviceInfo.isNetworkConnected(activity)
                && ThemeManager.getInstance().getThemeUpdateFlag(activity)) {
            if (AppCache.showHints) {
                AppCache.showHints = false;
                Thread checkUpdateThread = new ThemeUpdateCheckThread(this,
                        getContext(), installedThemes);
                checkUpdateThread.start();
            }
        }
        if (AppConfig.checkUpdates) {
            // Until the upload-old flag is set, each name also has its backup paid flag cleared
            // and is recorded as failed. The flag is then set, so later calls only clear the paid
            // flag.
            if (!ThemeManager.getInstance().isUploadOldFlag(activity)) {
                for (String themeName : installedNames) {
                    ThemeManager.getInstance().savePaidTheme(activity, themeName, false);
                    ThemeManager.getInstance().saveBackupPaidTheme(activity, themeName, false);
                    ThemeManager.getInstance().recordFailedTheme(activity, themeName);
                }
                ThemeManager.getInstance().setUploadOldFlag(activity);
            } else {
                for (String themeName : installedNames) {
                    ThemeManager.getInstance().savePaidTheme(activity, themeName, false);
                }
            }
        }
        if (AppConfig.checkUpdates) {
            Thread syncThread = new ThemeShopUpdateCheckThread(this);
            syncThread.start();

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        this.activity = ((ThemeShopActivity) activity);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
                refreshView();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change reloads the whole list from the network rather than keeping the
        // current items.
        refreshView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_item, container, false);
        // getArguments() must be non-null here; a missing "sortid" key yields 0.
        sortId = this.getArguments().getInt("sortid");

        themeList = (AnimRFRecyclerView) rootView.findViewById(R.id.lv_theme);
        themeList.setLayoutManager(new AnimRFGridLayoutManager(getActivity()));
        // Scrolling to the end calls onLoadMore on this fragment.
        themeList.setLoadMoreListener(this);
        errorText = (TextView) rootView.findViewById(R.id.tv_error);
        errorText.setOnClickListener(this);
        progressView = rootView.findViewById(R.id.progress);

        View rl_root = rootView.findViewById(R.id.rl_root);
        rl_root.getBackground().setAlpha(255);
        return rootView;
    }

    /**
     * Clears the shown items and starts a full load with page -1 for the current sort; when
     * offline it shows the network error text and hides the list instead. themeLoader must already
     * exist, which setSortId ensures on the first load. Tapping the error text calls this again.
     */
    private void refreshView() {
        if (themeItems != null) {
            themeItems.clear();
        }
        progressView.setVisibility(View.VISIBLE);
        themeList.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            themeLoader.loadThemes(this, -1, sortId);
        } else {
            errorText
                    .setText(R.string.error_load_theme_network_not_available);
            errorText.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            themeList.setVisibility(View.INVISIBLE);
        }
        // A new FiveStarPrompter replaces the previous one on every refresh.
        adapterHolder = new FiveStarPrompter(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any install progress dialog that is still open, so it does not outlive the
        // fragment.
        if (installDialog != null) {
            installDialog.dismiss();
            installDialog.cancel();
            installDialog = null;
        }
        if (themeLoader != null) {
            // Cancels any pending load and drops the loader reference.
            themeLoader.cancelLoad();
            themeLoader = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the private mChildFragmentManager field of the support Fragment by reflection
        // after detach. If the field does not exist, the detach fails with a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume marks the shown themes again against the current theme, with the update
        // hint enabled.
        reloadCurrentTheme();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a sort id of -1 triggers a load here; other sort ids depend on setSortId being
        // called from outside.
        if (sortId == -1) {
            setSortId(sortId);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Marks the adapter's themes again on the calling thread without the update hint, then posts a
     * ThemeShopDismissRunnable to the handler. A missing or empty list is skipped.
     */
    final void refreshList() {
        if (themeAdapter != null && getAdapter() != null) {
            ArrayList<ThemeInfo> currentItems = themeAdapter
                    .getThemes();
            if (currentItems != null && currentItems.size() > 0) {
                updateThemeStates(currentItems,
                        ThemeManager.getInstance().getCurrentThemePackage(activity), false);
                handler.post(new ThemeShopDismissRunnable(this));
            }
        }
    }

    public final ThemeShowAdapter getAdapter() {
        return themeAdapter;
    }

    /**
     * The first call builds the loader and does a full refresh. Once a result with count -1 has
     * arrived, later calls reload the current adapter contents in the background instead.
     */
    public final void setSortId(int sortId) {
        this.sortId = sortId;
        if (themesLoaded) {
            reloadThemes(ThemeManager.getInstance().getCurrentThemePackage(activity),
                    false);
        } else {
            this.themeLoader = new ThemeShopLoader(activity);
            refreshView();
            if (AppConfig.checkUpdates) {
                new ThemeShopDownloadThread(this).start();
            }
        }
    }

    /**
     * Shows a progress dialog and applies the theme on a background thread. When update checks are
     * enabled, it also clears the theme's backup paid flag and, if online, starts a
     * ThemeShopInstallThread. installDialog is kept so onDestroy can close it.
     */
    public final void installTheme(Context c, final ThemeInfo theme) {
        installDialog = ProgressDialog.show(activity, "", c.getResources().getString(
                R.string.activity_themeshop_theme_isinstalling));
        Thread installThread = new ThemeApplyThread(this, c, theme);
        installThread.start();
        if (AppConfig.checkUpdates) {
            ThemeManager.getInstance().saveBackupPaidTheme(c, theme.packageName, false);
            if (NetworkUtils.isNetworkAvailable(c)) {
                ThemeShopInstallThread install = new ThemeShopInstallThread(
                        this, theme, c);
                install.start();
            }
        }
    }

    /**
     * After the states are refreshed and the bitmap cache cleared, the theme is loaded again only
     * when the changed name equals the current theme package.
     */
    protected final void onThemeChanged(Context context, NameMap name) {
        refreshList();
        ThemeManager.getInstance().clearBitmapCache();
        String currentTheme = ThemeManager.getInstance()
                .getCurrentThemePackage(context);

        if (currentTheme.equals(name.getName())) {
            ThemeManager.getInstance().loadThemeAsync(handler,
                    this.getActivity(), currentTheme, currentTheme);
        }
    }

    public final void unzipTheme(final Context context, NameMap themeName,
                                 String zipPath) {
        new ThemeUnzipThread(this, themeName, zipPath, context).start();
    }

    /**
     * Does nothing until the adapter exists; the notify flag is passed on to the filter thread.
     */
    public final void reloadThemes(final String currentThemePackage,
                                   final boolean notify) {
        if (this.themeAdapter != null && getAdapter() != null) {
            Thread reload = new ThemeShopFilterThread(this,
                    currentThemePackage, notify);
            reload.start();
        }
    }

    /**
     * Null with count -1 sends 0, and null otherwise sends 2. A list with count -1 sends 1 and
     * marks themes as loaded, an empty list sends 4, and any other list sends 3. For example, 20
     * themes with count 50 send 3. The list rides in msg.obj to the thread the handler was built
     * on.
     */
    @Override
    public final void onThemesLoaded(ArrayList<ThemeInfo> themes,
                                     int totalThemesCount) {
        if (themes == null) {
            if (totalThemesCount == -1) {
                Message msg = handler.obtainMessage(0);
                msg.obj = themes;
                msg.sendToTarget();
            } else {
                Message msg = handler.obtainMessage(2);
                msg.obj = themes;
                msg.sendToTarget();
            }
        } else {
            if (totalThemesCount == -1) {
                themesLoaded = true;
                Message msg = handler.obtainMessage(1);
                msg.obj = themes;
                msg.sendToTarget();
            } else if (themes.size() == 0) {
                Message msg = handler.obtainMessage(4);
                msg.obj = themes;
                msg.sendToTarget();
            } else {
                Message msg = handler.obtainMessage(3);
                msg.obj = themes;
                msg.sendToTarget();
            }
        }
    }

    public final void reloadCurrentTheme() {
        reloadThemes(ThemeManager.getInstance().getCurrentThemePackage(activity), true);
    }

    @Override
    public final void onLoadMore() {
        // Each load-more request runs on its own new thread.
        new Thread(new ThemeShopLoadRunnable(this)).start();
    }
}
