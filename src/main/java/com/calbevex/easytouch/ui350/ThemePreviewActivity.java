/*
 * Shows a preview of one theme, passed in as a serialized ThemeInfo extra: its background, panel,
 * icon, name and author. It offers one action button whose look and click behaviour depend on
 * theme.status. onClick dispatches on that status either to trackAndDownload/startDownload, which
 * start DownloadService with finish, fail and progress broadcast intents, or to a theme change
 * through ThemeManager. A receiver registered in onCreate listens for those broadcasts, and a
 * handler is used for posting. onClick, refreshButtons, startDownload and markThemeUsing all read
 * and change theme.status, and refreshButtons works the button state out again on create and on
 * every resume.
 */
package com.calbevex.easytouch.ui350;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.calbevex.common.download.DownloadProgress;
import com.calbevex.common.download.DownloadRegistry;
import com.calbevex.common.download.DownloadService;
import com.calbevex.common.download.storage.PrefsStore;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.helper.AppConfig;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.assistivetouch.helper.StorageUtils;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.util.DeviceInfo;
import com.calbevex.assistivetouch.R;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import com.stats.analytics.AnalyticsTracker;
import com.events.tracking.EventTracker;

/**
 * Preview screen for a single theme; the same instance is the click listener for the close,
 * download and continue views.
 */
@SuppressLint("NewApi")
public class ThemePreviewActivity extends BaseActivity implements View.OnClickListener {

	TextView downloadButton;
	ThemeInfo theme;
	Context context;
	/**
	 * Created with the activity itself; startThemeChange receives it, and markThemeUsing posts
	 * through it.
	 */
	Handler handler = new ThemePreviewHandler(this);
	ProgressDialog installDialog;
	String messageId;

	private ImageView closeButton;
	private ImageView backgroundImage;
	ImageView panelImage;
	ProgressBar coverProgress;
	ImageView iconImage;
	private TextView themeName;
	private TextView authorName;
	private TextView authorHome;
	private ProgressBar themeProgress;
	private ImageView continueButton;
	/**
	 * Together with pushThemeName, this decides whether trackAndDownload starts the extra
	 * ThemeInstallThread.
	 */
	private boolean isPushTheme;
	private String pushThemeName;
    private ThemeManager themeManager;
    NestedScrollView scrollView;
    private Intent downloadIntent;
    /**
     * Percent of an interrupted download, computed in refreshButtons from the partial file and
     * shown while status is 7.
     */
    private int downloadPercent;
	/**
	 * Registered in onCreate only after a theme was found, which is why onDestroy unregisters it
	 * only when theme is non-null.
	 */
	private BroadcastReceiver receiver = new ThemePreviewReceiver(this);
   /**
    * Logs the download event with a map from the theme channel to the package name, plus the theme
    * name. It then always starts a fresh download (continux false). isPurchase only picks which
    * finish broadcast the service will send.
    */
   private void trackAndDownload(ThemeInfo theme, boolean isPurchase) {

        String themeChannel = ThemeManager.getThemeChannel(context);
        HashMap<String, String> argMaps = new HashMap<String, String>();
        argMaps.put(themeChannel, theme.packageName);
        argMaps.put("name", theme.name);
        // The extra thread runs only when the network is up and this preview was opened as a push
        // theme whose package name matches pushThemeName.
        if (NetworkUtils.isNetworkAvailable(context) && isPushTheme && theme.packageName.equals(pushThemeName)) {
            new ThemeInstallThread(this).start();

        }
       AnalyticsTracker.onEvent(context, "preview_theme_download", argMaps);
        EventTracker.onEvent(context, "preview_theme_download", theme.packageName);
        startDownload(false, ThemeManager.getThemeDir(), theme, isPurchase);

    }

	// marks the previewed theme as the one in use and posts the message to the UI
	static void markThemeUsing(ThemePreviewActivity activity, String message) {
		// Status 5 ("in use") is set before posting, so the posted runnable and any later
		// refreshButtons call see it and disable the button.
		activity.theme.status = 5;
		activity.handler.post(new ThemeApplyRunnable(activity, message));
	}

    /**
     * With checkForPartial true and no live progress entry under the versioned name, this looks
     * for an interrupted download. The total size saved in PrefsStore under that name defaults to
     * 0, which skips the check. If a non-empty ".tmp" file sits next to the zip path, the status
     * becomes 7 and the percent is stored. After that the switch lays out the button for the
     * status.
     */
    void refreshButtons(boolean checkForPartial) {
		if (checkForPartial &&
				!DownloadRegistry.progressMap
						.containsKey(DownloadService.getVersionedName(theme.packageName, theme.version))) {
			long total = (long) PrefsStore.getInstance(context).get(
					DownloadService.getVersionedName(theme.packageName, theme.version), 0L);
			if (total > 0) {
				String t = DownloadService.getZipPath(
						ThemeManager.getThemeDir(), theme.packageName, theme.version);
				File temp = new File(t + ".tmp");
				if (temp.exists() && temp.length() > 0) {
					// The 1f factor forces float division; long division would give 0 for any
					// partial file. Example: 1,500,000 of 6,000,000 bytes gives 0.25 × 100 = 25.
					downloadPercent =
							(int) ((1f * temp.length() / total) * 100);
					theme.status = 7;
				}
			}
		}
		// Re-enabled on every call because case 5 disables it; the accent text colour is used only
		// for status 5.
		downloadButton.setEnabled(true);
		int textColor = getResources().getColor(theme.status
				== 5 ? R.color.client_colorAccent
				: R.color.white);
		downloadButton.setTextColor(textColor);
		// Hidden by default; only case 7 shows the continue button.
		continueButton.setVisibility(View.GONE);
		switch (theme.status) {
			case 1: // free
				downloadButton.setBackgroundResource(R.drawable.ripple_theme_button_free);
				downloadButton.setText(context.getString(R.string.free));
				downloadButton.setVisibility(View.VISIBLE);
				themeProgress.setVisibility(View.GONE);
				break;
			case 2: // bought
				downloadButton.setBackgroundResource(R.drawable.ripple_theme_button_download);
				downloadButton.setText(R.string.activity_theme_market_status_bought);
				downloadButton.setVisibility(View.VISIBLE);
				themeProgress.setVisibility(View.GONE);
				break;

			case 3: // installed
				downloadButton.setBackgroundResource(R.drawable.ripple_theme_button_download);
				downloadButton.setText(R.string.activity_theme_market_status_Installed);
				downloadButton.setVisibility(View.VISIBLE);
				themeProgress.setVisibility(View.GONE);
				break;

			case 4: // update available
				downloadButton.setBackgroundResource(R.drawable.ripple_theme_button_update);
				downloadButton.setText(R.string.activity_theme_market_status_update);
				downloadButton.setVisibility(View.VISIBLE);
				themeProgress.setVisibility(View.GONE);
				break;
			case 5: // in use
				downloadButton.setEnabled(false);
				downloadButton.setBackgroundResource(R.drawable.ripple_theme_button_using);
				downloadButton.setText(R.string.activity_theme_market_status_Using);
				downloadButton.setVisibility(View.VISIBLE);
				themeProgress.setVisibility(View.GONE);
				break;
			// A download is shown as running only while DownloadRegistry still holds its progress
			// entry.
			case 6: // downloading
				downloadButton.setVisibility(View.GONE);
				themeProgress.setVisibility(View.VISIBLE);
				DownloadProgress progress =
						DownloadRegistry.progressMap.get(DownloadService.getVersionedName(theme.packageName, theme.version));
				if (progress != null) {
					themeProgress.setProgress(progress.progress);
				} else {
					// With no progress entry the download is no longer running, so the status
					// falls back to 3 when the files are in place and to 2 otherwise.
					if (isThemeInstalled(theme.packageName)) {
						theme.status = 3;
						downloadButton.setBackgroundResource(R.drawable.ripple_theme_button_download);
						downloadButton.setText(R.string.activity_theme_market_status_Installed);
						downloadButton.setVisibility(View.VISIBLE);
						themeProgress.setVisibility(View.GONE);
					} else {
						theme.status = 2;
						downloadButton.setBackgroundResource(R.drawable.ripple_theme_button_download);
						downloadButton.setText(R.string.activity_theme_market_status_bought);
						downloadButton.setVisibility(View.VISIBLE);
						themeProgress.setVisibility(View.GONE);
					}
				}
				break;
			// The progress bar is left at the percent from the partial file, and the continue
			// button resumes the download through onClick.
			case 7: // interrupted download that can be continued
				downloadButton.setVisibility(View.GONE);
				themeProgress.setVisibility(View.VISIBLE);
				continueButton.setVisibility(View.VISIBLE);
				themeProgress.setProgress(downloadPercent);
				break;
			// Any other status leaves the button enabled with its current background, text and
			// visibility.
			default:
				break;
		}
	}

	/**
	 * Three checks run in order: external storage, network, and at least 3 MB free. Each failure
	 * shows a Snackbar and returns before any status or view change. continux is true only when
	 * resuming from status 7, and then the progress bar is already visible.
	 */
	private void startDownload(boolean continux, String dir, ThemeInfo theme, boolean isPurchase) {
		if (!StorageHelper.isExternalStorageAvailable()) {
			Snackbar.make(downloadButton,
					context.getString(R.string.error_sdcard_not_available), Snackbar.LENGTH_SHORT).show();
			return;
		}
		if (!DeviceInfo.isNetworkConnected(context)) {
			Snackbar.make(downloadButton,
					context.getString(R.string.toast_network_error), Snackbar.LENGTH_SHORT).show();
			return;
		}
		if (StorageUtils.getAvailableStorageMb() < 3) {
			Snackbar.make(downloadButton,
					context.getString(R.string.toast_storage_space_not_enought), Snackbar.LENGTH_SHORT).show();
			return;
		}
		if (!continux) {
			theme.status = 6;
			downloadButton.setVisibility(View.GONE);
			themeProgress.setVisibility(View.VISIBLE);
			themeProgress.setProgress(0);
		} else {
			continueButton.setVisibility(View.GONE);
		}
		Intent finishIntent;
		// Both finish actions are in onCreate's filter, so the receiver here hears either one.
		if (isPurchase) {
			finishIntent = new Intent("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS");
		} else {
			finishIntent = new Intent("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC");
		}
		// Set for both paths before the theme is attached to the three broadcast intents, so they
		// carry status 6.
		theme.status = 6;
		finishIntent.putExtra("theme", theme);
		finishIntent.putExtra("position", 0);
		Intent notifyProgressIntent = new Intent("com.calbevex.assistivetouch.ACTION_THEME_DOWNLOAD_PROGRESS");
		notifyProgressIntent.putExtra("theme", theme);
		notifyProgressIntent.putExtra("position", 0);
		Intent failedIntent = new Intent("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL");
		failedIntent.putExtra("theme", theme);
		failedIntent.putExtra("position", 0);
		failedIntent.putExtra("is_purchase", isPurchase);
		// Only URLs ending in ".zip" start the service; any other URL shows the failure Snackbar
		// instead.
		if (theme.downloadUrl.endsWith(".zip")) {
			downloadIntent =
					DownloadService.createStartIntent(
							context, theme.downloadUrl, dir, theme.packageName, finishIntent,
							failedIntent, notifyProgressIntent,
							theme.version);
			context.startService(downloadIntent);
			Snackbar.make(downloadButton,
					context.getString(R.string.toast_theme_download_begin, theme.getDisplayName()), Snackbar.LENGTH_SHORT).show();
		} else {
			Snackbar.make(downloadButton,
					context.getString(R.string.toast_theme_download_fail, theme.getDisplayName()), Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * The parameter is a package name. A theme counts as installed only when its hdpi
	 * pressed-button image exists as either ".png" or ".jj" and hasChineseStrings accepts its
	 * strings.xml. Any exception counts as not installed.
	 */
	private boolean isThemeInstalled(String theme) {
		try {
			String themeDir = ThemeManager.getThemeDir();
            boolean needResources = ThemeManager.getInstance().hasHdpiDrawable(themeDir, theme,
					"theme_btn_pressed.png") || ThemeManager.getInstance().hasHdpiDrawable(
					themeDir, theme,
					"theme_btn_pressed.jj");
            if (!needResources) {
				return false;
			}
            if (ThemeManager.getInstance().hasChineseStrings(themeDir, theme,
					"strings.xml")) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The progress dialog is shown again only when one already exists and is no longer showing.
	 * The install task starts in every case. When AppConfig.checkUpdates is set, the package is
	 * also saved as a backup with false, and a download thread starts if the network is available.
	 */
	public final void installTheme(Context context, ThemeInfo theme) {
		if (installDialog != null) {
			if (installDialog.isShowing() == false) {
				installDialog =
						android.app.ProgressDialog.show(this.context, "", context.getResources()
								                                             .getString(
										                                             R.string.activity_themeshop_theme_isinstalling));

			}
		}
		new ThemeInstallTask(this, context, theme)
				.start();
		if (AppConfig.checkUpdates) {
			ThemeManager.getInstance().saveBackupPaidTheme(context, theme.packageName, false);
			if (NetworkUtils.isNetworkAvailable(context)) {
				new ThemeDownloadThread(this, theme, context)
						.start();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_close:
				finish();
				break;
			case R.id.tv_download:
			case R.id.iv_download_continue:
				switch (theme.status) {
					case 2: // bought
						trackAndDownload(theme, false);
						break;
					case 6: // downloading
						break;

					// Free themes go through the download with isPurchase true, so completion
					// arrives as the purchase-success broadcast; "theme_buy" is logged after that.
					case 1: // free
						trackAndDownload(theme, true);
						String themeChannel = ThemeManager.getInstance().getThemeChannel(context);
						HashMap<String, String> argMaps = new HashMap<String, String>();
						argMaps.put(themeChannel, theme.packageName);
						AnalyticsTracker.onEvent(context, "theme_buy", argMaps);
						EventTracker.onEvent(context, "theme_buy", theme.packageName);
						break;

					// The bitmap cache is cleared before switching. The analytics event records
					// the package of the theme being replaced, not the new one.
					case 3: // installed
						themeManager.clearBitmapCache();
						String newTheme = theme.packageName;
						String oldTheme = themeManager.getCurrentThemePackage(context);
						themeManager.startThemeChange(0, handler, this, oldTheme, newTheme);
						HashMap<String, String> map = new HashMap<>();
						map.put("type", oldTheme);
						AnalyticsTracker.onEvent(context, "change_theme", map);
						EventTracker.onEvent(context, "change_theme", oldTheme);
						break;

					case 4: // update available
						trackAndDownload(theme, false);
						break;

					// Statuses 5 and 6 do nothing: the button is disabled in case 5 and hidden in
					// case 6.
					case 5: // in use
						break;
					// Resumes with isPurchase true whatever the original download type was.
					case 7: // continue an interrupted download
						startDownload(true, ThemeManager.getThemeDir(), theme, true);
						break;
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_preview);

        // On API 21 and up the layout draws behind a transparent status bar; older versions go
        // fullscreen, so no inset is needed there.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		if(getIntent() == null){
			finish();
		}
		context = this;
		// A missing "themeBean" extra ends the activity here, before any view setup or receiver
		// registration.
		theme = (ThemeInfo) getIntent().getSerializableExtra("themeBean");
		isPushTheme = getIntent().getBooleanExtra("pushTheme_flag", false);
		pushThemeName = getIntent().getStringExtra("pushTheme");
		messageId = getIntent().getStringExtra("messageid");
		if (theme == null) {
			finish();
			return;
		}
        themeManager = ThemeManager.getInstance();
		closeButton = (ImageView) findViewById(R.id.img_close);
		closeButton.setOnClickListener(this);
		backgroundImage = (ImageView) findViewById(R.id.iv_panel_background);
		panelImage = (ImageView) findViewById(R.id.img_panel);
		coverProgress = (ProgressBar) findViewById(R.id.load_cover_progressbar);
		iconImage = (ImageView) findViewById(R.id.img_icon);
		themeName = (TextView) findViewById(R.id.tv_theme_name);
		authorName = (TextView) findViewById(R.id.tv_author_name);
		authorHome = (TextView) findViewById(R.id.tv_authorhome);
		downloadButton = (TextView) findViewById(R.id.tv_download);
		themeProgress = (ProgressBar) findViewById(R.id.pb_theme);
		continueButton = (ImageView) findViewById(R.id.iv_download_continue);
		// Pushes the close button down by the status bar height so it isn't drawn under the
		// transparent bar.
		if (Build.VERSION.SDK_INT >= 21) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
			int statusHeight = Resources.getSystem().getDimensionPixelSize(
					Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
			layoutParams.topMargin = statusHeight + layoutParams.topMargin;

		}
		themeName.setText(theme.name);

		downloadButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);

		ImageLoader imageLoader = ImageLoaderConfig.getImageLoader(getApplicationContext());
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer()).handler(
						new Handler()).build();

		// load theme background
		DisplayImageOptions backgroundOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer()).handler(
						new Handler()).build();
		imageLoader.displayImage(theme.backgroundUrl, backgroundImage, backgroundOptions);

		// load theme panel
		imageLoader.displayImage(theme.panelUrl, panelImage, options, new ThemeImageLoadListener(this));

		// load theme icon
		DisplayImageOptions icOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.picture_empty96).showImageForEmptyUri(R.drawable.picture_empty96).considerExifParams(true)
				.showImageOnFail(R.drawable.picture_empty96).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		iconImage.setBackgroundResource(R.drawable.theme_icbg);
		imageLoader.displayImage(theme.iconUrl, iconImage, icOptions, new ThemeBackgroundLoadListener(this));

		// author name and link button
		String authorNamePEN = theme.authorNamePen;
		String authorNameCHN = theme.authorNameChn;
		String authorNameEN = theme.authorNameEn;
		if ((authorNameEN != null && authorNameEN != "" && !authorNameEN
				.equals("")) || ("" != ""
				&& !"".equals(""))) {
			if (authorNameEN == ""
					|| authorNameEN.equals("") || authorNameEN == null) {
				authorName.setVisibility(View.GONE);
			}
			if ("" == ""
					|| "".equals("")) {
				authorHome.setVisibility(View.GONE);
				findViewById(R.id.ima_person).setVisibility(View.GONE);
			}
		} else if ((authorNamePEN != null && authorNamePEN != "" && !authorNamePEN
				.equals("")) || (authorNameCHN != null && authorNameCHN != ""
				&& !authorNameCHN.equals(""))) {
			if (authorNamePEN == null || authorNamePEN == ""
					|| authorNamePEN.equals("")) {
				authorName.setVisibility(View.GONE);
			}
			if (authorNameCHN == null || authorNameCHN == ""
					|| authorNameCHN.equals("")) {
				findViewById(R.id.ima_person).setVisibility(View.GONE);
				authorHome.setVisibility(View.GONE);
			}
			authorNameEN = authorNamePEN;
		} else {
			authorName.setVisibility(View.GONE);
			findViewById(R.id.ima_person).setVisibility(View.GONE);
			authorHome.setVisibility(View.GONE);
		}

		// The visibility settled above decides whether the text is set; the label and name are
		// joined with a colon.
		if (authorName.getVisibility() != View.GONE) {
			String name = this.context.getResources()
					.getString(R.string.author);
			authorName.setText(name + ":" + authorNameEN);
		}

		// The link text is a fixed string resource, so it shows nothing of the theme itself.
		if (authorHome.getVisibility() != View.GONE) {
			String preUrl = this.context.getResources().getString(
					R.string.authorhome);
			authorHome.setText(preUrl);
			authorHome.setOnClickListener(new ThemeApplyClickListener(this));
		}

		// Runs with the intent's theme; onResume calls it again right after, so a state restored
		// in between is also shown.
		refreshButtons(true);

        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
	    findViewById(R.id.scrollview).getViewTreeObserver().addOnGlobalLayoutListener(new ThemePreviewScrollListener
			                                                                              (this));
		// Covers the three actions startDownload puts in its intents plus the unzip-start action.
		// Registering on the activity means the receiver must be unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS");
		filter.addAction("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC");
		filter.addAction("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL");
		filter.addAction("com.calbevex.assistivetouch.ACTION_THEME_DOWNLOAD_PROGRESS");
		filter.addAction("com.calbevex.intent.ACTION_THEME_UPZIP_START");
		context.registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (theme != null) {
			// Unregistering a receiver that was never registered throws IllegalArgumentException,
			// which this check avoids.
			unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate, so a saved theme, with any status it reached, replaces the one read
		// from the intent before onResume refreshes the buttons.
		Serializable serializable = savedInstanceState.getSerializable("themeBean");
		if (serializable != null) {
			theme = (ThemeInfo) serializable;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshButtons(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key as the intent extra, with the current status included.
		outState.putSerializable("themeBean", theme);
	}
}
