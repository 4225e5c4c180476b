/*
 * Shows one grid of theme packages, either the user folder or the other list, as chosen by the
 * userFolder flag, and lets the user apply or delete them. onCreateView inflates the layout and
 * calls loadThemes. loadThemes lists packages through ThemeManager, records the current one's
 * position in selectedIndex and binds ThemeAdapter. changeTheme and deleteTheme both go through
 * performThemeAction, which either posts to the ThemeHandler or starts a worker thread. The
 * hosting MyThemeActivity, kept from onAttach, is told of edit-mode changes through setPageFlag.
 * downloadThemeFiles fetches a theme's files, checks each archive's entry paths and then unpacks
 * it under the theme directory.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.adapter.ThemeAdapter;
import com.calbevex.assistivetouch.bean.NameMap;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.AppConfig;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.assistivetouch.helper.ZipExtractor;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.ui350.MyThemeActivity;
import com.calbevex.simpletools.common.util.AppQueryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class MyThemeFragment extends Fragment implements View.OnClickListener {
	public GridView gridView;

	@Nullable
	@Override
	public View getView() {
		return super.getView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a MyThemeActivity; any other host throws
		// ClassCastException here.
		this.activity = (MyThemeActivity) activity;
	}

	@Override
	public void onClick(View v) {
		// Only the background container is handled. A tap on it leaves edit mode and tells the
		// activity, and it does nothing when the grid is not being edited.
		switch (v.getId()) {
		case R.id.ll_gridView:
			if (themeAdapter.isEditMode()) {
				themeAdapter.setEditMode(false);
				activity.setPageFlag(userFolder, false);
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.my_theme_fragment, container,
				false);
		gridView = (GridView) rootView.findViewById(R.id.instance_recycler);
		emptyView = (TextView) rootView.findViewById(R.id.tv_no_custom_theme);
		rootView.findViewById(R.id.ll_gridView).setOnClickListener(this);
		// The flag is restored before loadThemes runs, because which list gets loaded depends on
		// it.
		if (savedInstanceState != null) {
			userFolder = savedInstanceState.getBoolean("isuserfolder");
		}
		// emptyView must already be looked up above, since loadThemes sets its visibility.
		loadThemes();
		return rootView;
	}

	@Override
	public void onDestroy() {
		if (themeAdapter != null) {
			themeAdapter = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Sets Fragment's private mChildFragmentManager to null by reflection; if the field is not
		// there or can't be written, detaching throws a RuntimeException.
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
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			// Recreation uses the no-argument constructor, so the folder flag is carried under
			// "isuserfolder" and read back in onCreateView and onViewStateRestored.
			outState.putBoolean("isuserfolder", userFolder);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			userFolder = savedInstanceState.getBoolean("isuserfolder");
		}
		super.onViewStateRestored(savedInstanceState);
	}

	public FiveStarPrompter themeLoader;
	MyThemeActivity activity;
	ProgressDialog progressDialog;
	/**
	 * Position of the current theme in the shown list, or -1 when it is absent; this value is
	 * handed to the adapter.
	 */
	int selectedIndex = -1;
	/**
	 * Receives the messages posted by performThemeAction and the handler passed to
	 * ThemeManager.deleteTheme.
	 */
	Handler handler = new ThemeHandler(MyThemeFragment.this);
	private ThemeAdapter themeAdapter;
	/**
	 * True selects the user theme folder; it changes what is listed, when the empty text shows and
	 * how many items a deletion must leave.
	 */
	private boolean userFolder;
	private View rootView;
	private TextView emptyView;

	public MyThemeFragment() {
	}

	/**
	 * The no-argument form starts with the flag false until a saved state restores it.
	 */
	public MyThemeFragment(boolean userFolder) {
		this.userFolder = userFolder;
	}

	/**
	 * The first call creates the adapter and binds it to the grid. Later calls swap the list
	 * and the selection, and rebind a newly inflated grid, so gridView must exist by then.
	 */
	private void updateAdapter(ArrayList<String> themes) {
		if (themeAdapter == null) {
			themeAdapter = new ThemeAdapter(this, themes, selectedIndex,
					userFolder);
			gridView.setAdapter(themeAdapter);
		} else {
			themeAdapter.setThemes(themes, selectedIndex);
			if (gridView.getAdapter() != themeAdapter) {
				gridView.setAdapter(themeAdapter);
			}
		}
	}

	/**
	 * Action 0 applies itemName and action 1 deletes it; any other value reaches only the
	 * reporting after the switch.
	 */
	private void performThemeAction(ArrayList<String> themes, String itemName,
			int position, int action) {
		String currentThemePackage = ThemeManager.getInstance()
				.getCurrentThemePackage(activity);
		boolean onlineThemeLoaded = false;
		switch (action) {
		case 0: // change theme
			ThemeManager.getInstance().clearBitmapCache();
			progressDialog = ProgressDialog.show(
					activity,
					"",
					getResources().getString(
							R.string.activity_mythemes_theme_ischanging));
			progressDialog.setCanceledOnTouchOutside(false);

			// User themes, and other themes when Wi-Fi is not available, are applied by posting
			// message 10008 with {current package, chosen package} and the position in arg1. Only
			// a non-user theme with Wi-Fi available starts ThemeDiffThread instead.
			if (ThemeManager.getInstance().isUserTheme(itemName)) {
				Message msg = handler.obtainMessage(10008);
				msg.obj = new String[] { currentThemePackage, itemName };
				msg.arg1 = position;
				handler.sendMessage(msg);
			} else {
				if (NetworkUtils.isNetworkConnected(activity)) {
					// The thread is only started while Wi-Fi is available
					Context context = activity;
					NetworkInfo info = null;
					if (context != null) {
						info = ((ConnectivityManager) context
								.getSystemService(Context.CONNECTIVITY_SERVICE))
								.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					}
					if (info != null
							&& info.getType() == ConnectivityManager.TYPE_WIFI) {
						onlineThemeLoaded = info.isAvailable();
					} else {
						onlineThemeLoaded = false;
					}
				}
				if (onlineThemeLoaded) {
					new ThemeDiffThread(this, itemName, currentThemePackage,
							position).start();
				} else {
					Message msg = handler.obtainMessage(10008);
					msg.obj = new String[] { currentThemePackage, itemName };
					msg.arg1 = position;
					handler.sendMessage(msg);
				}
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("type", currentThemePackage);
			com.d.a.b_2.a(activity, "change_theme", map);
			com.e.a.a_2.a(activity, "change_theme", currentThemePackage);
			com.d.a.b_2.a(activity, "theme_use", map);
			com.e.a.a_2.a(activity, "theme_use", itemName);
			break;
		case 1: // delete theme
			// Deleting the theme in use first saves the app's own package as current. When
			// assistive touch is enabled, it then posts message 10005 with that package and arg1
			// 0.
			if (currentThemePackage.equals(itemName)) {
				ThemeManager.getInstance().saveThemePackageName(
						activity.getPackageName());
				removeTheme(itemName, themes);
				ThemeManager.getInstance().deleteTheme(activity, itemName,
						true, handler);

				if (DeviceSettings.getInstance().isAssistantTouchEnabled()) {
					Message msg = handler.obtainMessage(10005);
					msg.obj = activity.getPackageName();
					msg.arg1 = 0;
					handler.sendMessage(msg);
				}
			} else {
				removeTheme(itemName, themes);
				ThemeManager.getInstance().deleteTheme(activity, itemName,
						false, handler);
			}
			HashMap<String, String> mapDel = new HashMap<String, String>();
			mapDel.put("type", currentThemePackage);
			com.d.a.b_2.a(activity, "theme_delete", mapDel);
			com.e.a.a_2.a(activity, "theme_delete", currentThemePackage);
			break;
		default:
			break;
		}
		HashMap<String, String> mapT = new HashMap<String, String>();
		mapT.put("type", currentThemePackage);
		com.d.a.b_2.a(activity, "change_theme", mapT);
		com.e.a.a_2.a(activity, "change_theme", currentThemePackage);
	}

	private boolean findThemeIndex(String curPackageName,
			ArrayList<String> themes) {
		// Resets to -1 first, so a package not in the list leaves nothing selected; with repeated
		// names the first equal entry wins.
		selectedIndex = -1;
		boolean fond = false;
		for (int i = 0; i < themes.size(); i++) {
			if (themes.get(i).equals(curPackageName)) {
				selectedIndex = i;
				fond = true;
				break;
			}
		}
		return fond;
	}

	/**
	 * @param deletedTheme
	 *            选中要删除的主题
	 * @param themes
	 *            当前的主题列表
	 */
	private void removeTheme(String deletedTheme, ArrayList<String> themes) {
		String curPackageName = ThemeManager.getInstance()
				.getCurrentThemePackage(activity);
		// The non-user list always keeps one item, because with index 1 a list of size 1 is left
		// untouched. Example: ["a"] stays ["a"] when userFolder is false, but becomes [] when it
		// is true.
		int index = userFolder ? 0 : 1;
		if (themes != null && themes.size() > index) {
			for (int i = 0; i < themes.size(); i++) {
				if (deletedTheme.equals(themes.get(i))) {
					themes.remove(i);
					break;
				}
			}
		}
		// Selection is recomputed after removal, because entries after the removed one shift down
		// by one position.
		findThemeIndex(curPackageName, themes);
		updateAdapter(themes);
		// Edit mode ends once nothing deletable is left: zero items in the user folder, or one
		// item in the other list.
		if (userFolder) {
			if (themes.size() == 0) {
				themeAdapter.setEditMode(false);
				activity.setPageFlag(userFolder, false);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		} else {
			if (themes.size() == 1) {
				themeAdapter.setEditMode(false);
				activity.setPageFlag(userFolder, false);
			}
		}
		// True whenever the app's own package is current, including right after performThemeAction
		// has replaced a deleted current theme with it.
		if (curPackageName.equals(activity.getPackageName())) {
			activity.resetOfficialPage();
		}
	}

	private void loadThemes() {
		// A new FiveStarPrompter is created on every load and replaces the public themeLoader.
		themeLoader = new FiveStarPrompter(activity);
		String currentPackageName = ThemeManager.getInstance()
				.getCurrentThemePackage(activity);
		ArrayList<String> themes = ThemeManager.getInstance()
				.listThemePackages(activity, userFolder);
		if (themes.size() == 0 && userFolder) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		// Only the non-user list touches the paid-theme records, and only when
		// AppConfig.checkUpdates is set. The first pass, guarded by the upload flag, clears the
		// paid and backup-paid marks, passes each theme to recordFailedTheme, sets the flag and
		// starts ThemeLoadThread. Later passes only clear the paid mark.
		if (!userFolder && AppConfig.checkUpdates) {
			if (!ThemeManager.getInstance().isUploadOldMyThemeFlag(activity)) {
				for (String t : themes) {
					ThemeManager.getInstance().savePaidTheme(activity, t, false);
					ThemeManager.getInstance().saveBackupPaidTheme(activity, t,
							false);
					ThemeManager.getInstance().recordFailedTheme(activity, t);
				}
				ThemeManager.getInstance().setUploadOldMyThemeFlag(activity);
				ThemeLoadThread listThread = new ThemeLoadThread(this);
				listThread.start();
			} else {
				for (String t : themes) {
					ThemeManager.getInstance().savePaidTheme(activity, t, false);
				}
			}
		}
		findThemeIndex(currentPackageName, themes);
		updateAdapter(themes);
	}

	public final void reloadThemes() {
		loadThemes();
	}

	/**
	 * Needs the adapter that loadThemes creates; before that, themeAdapter is null.
	 */
	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		themeAdapter.setSelectedIndex(selectedIndex);
		themeAdapter.notifyDataSetChanged();
	}

	protected final void downloadThemeFiles(NameMap nameMap) {
		Iterator<Map.Entry<Integer, String>> iterator = nameMap.getValues()
				.entrySet().iterator();
		// Declared outside the loop and never cleared inside it. After the first failed entry,
		// later entries are still downloaded, but none of them is extracted.
		boolean hasFailed = false;// 存储标志，该标志用于判断下载失败
		String nameZip = nameMap.getName();// 对应整个主题文件夹的zip包名
		int length = 0;
		// Each entry maps an integer key to a URL. The key, the zip name and the URL together are
		// passed to getDownloadPathIn to choose the save path.
		while (iterator.hasNext()) {
			Map.Entry<Integer, String> entry = iterator.next();
			int key = entry.getKey();
			String urlString = entry.getValue();

			// 获取路径
			String savaPath = StorageHelper
					.getDownloadPathIn(activity, nameZip, new Integer(key).toString(),
							urlString);
			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			try {
				// 建立url连接
				URL url = new URL(urlString);
				URLConnection connection = url.openConnection();
				inputStream = connection.getInputStream();
				length = connection.getContentLength();
				// A missing or non-positive Content-Length counts as a failure; URLConnection
				// reports -1 when the server sends no length.
				if (length > 0 && inputStream != null) {
					// 向指定输出路径创建一个输出流
					fileOutputStream = new FileOutputStream(savaPath);

					byte[] array = new byte[1024];// 每次存储1K
					int number = 0;
					while ((number = inputStream.read(array)) != -1) {
						fileOutputStream.write(array, 0, number);
						fileOutputStream.flush();
					}

					inputStream.close();
					fileOutputStream.close();
				} else {
					hasFailed = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				hasFailed = true;
			}
			// 表示下载过程未发生异常，解压缩相应路径下的压缩文件
			if (!hasFailed) {
				if (nameMap != null) {
					String themeRoot = ThemeManager.getThemeDir();
					File themeDir = new File(themeRoot + nameMap.getName());
					File zipFile = new File(savaPath);
					try {
						// Entry paths are checked before anything is unpacked. A ZipException from
						// the check, or any extraction error, deletes the folder at themeRoot plus
						// the zip name.
						checkZipEntries(zipFile, themeRoot);
						ZipExtractor.extractZip(zipFile, themeRoot);
					} catch (ZipException e) {
						ThemeManager.deleteFileRecursively(themeDir);
						e.printStackTrace();
					} catch (Exception e) {
						ThemeManager.deleteFileRecursively(themeDir);
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Throws ZipException if any entry name, resolved against destDir, lands outside it. It must
	 * run before ZipExtractor.extractZip, which is given the same destDir.
	 */
	private static void checkZipEntries(File zipFile, String destDir)
			throws IOException {
		// The trailing separator stops a sibling such as ".../themes2" from matching a base of
		// ".../themes".
		String base = new File(destDir).getCanonicalPath() + File.separator;
		ZipFile zip = new ZipFile(zipFile);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				String path = new File(destDir, name).getCanonicalPath();
				// Appending the separator to path as well lets an entry that resolves to destDir
				// itself pass. Example: with destDir /d, entry ../x resolves to /x, and "/x/" does
				// not start with "/d/", so it throws.
				if (!(path + File.separator).startsWith(base)) {
					throw new ZipException("Entry outside target directory: "
							+ name);
				}
			}
		} finally {
			zip.close();
		}
	}

	public final void setAdapterEditMode(boolean editMode) {
		if (themeAdapter != null) {
			themeAdapter.setEditMode(editMode);
		}
	}

	/**
	 * Unlike setAdapterEditMode, this needs a non-null adapter and also tells the activity.
	 */
	public final void resetSelection() {
		themeAdapter.setEditMode(false);
		activity.setPageFlag(userFolder, false);
	}

	public final void changeTheme(ArrayList<String> themes, String packageName,
			int index) {
		performThemeAction(themes, packageName, index, 0);

	}

	public final void deleteTheme(ArrayList<String> themes, String packageName,
			int index) {
		// The app's own package can't be deleted; asking to delete it only shows a Snackbar
		// anchored to gridView.
		if (!packageName.equals(activity.getPackageName())) {
			performThemeAction(themes, packageName, index, 1);
			// After the theme is removed from the list, an installed app whose package name equals
			// the theme's opens the uninstall screen, launched with FLAG_ACTIVITY_NEW_TASK.
			List<ApplicationInfo> list = activity.getPackageManager()
					.getInstalledApplications(0);
			for (ApplicationInfo info : list) {
				if (info.packageName.equals(packageName)) {
					Intent intent = AppQueryUtils.createUninstallIntent(packageName);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				}
			}
		} else {
			String text = getString(R.string.toast_error_delete_theme);
			Snackbar snackbar = Snackbar.make(gridView, text,
					Snackbar.LENGTH_LONG);
			snackbar.show();
		}
	}

	public final Boolean isEditing() {
		return themeAdapter.isEditMode();
	}

}
