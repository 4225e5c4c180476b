/*
 * Shows a list of theme cards in a RecyclerView, and handleAction turns a chosen theme into a
 * download, purchase or theme change. onBindViewHolder fills each card from its ThemeInfo: it
 * loads the icon, cover and optional superscript images asynchronously and picks the button look
 * from themeInfo.status. handleAction dispatches on the same status. Downloads go through
 * downloadTheme, which checks storage, network and free space, sets status 6, and hands
 * DownloadService intents for success, failure and progress. A row with status 6 then shows a
 * progress bar read from DownloadRegistry. The theme-change path needs the context to be a
 * ThemeShopActivity.
 */
package com.calbevex.assistivetouch.adapter350;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.analytics.agent.AnalyticsTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.helper.ImageLoaderConfig;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.assistivetouch.helper.StorageUtils;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.common.download.DownloadProgress;
import com.calbevex.common.download.DownloadRegistry;
import com.calbevex.common.download.DownloadService;
import com.calbevex.easytouch.ui350.ThemeShopActivity;
import com.calbevex.simpletools.common.util.DeviceInfo;
import com.stats.agent.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemeShowAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0; onBindViewHolder indexes it directly.
     */
    private ArrayList<ThemeInfo> themes;
    /**
     * Applied to the icon image. It shows picture_empty48 while loading, for an empty URI and on
     * failure, caches in memory and on disk, and decodes as RGB_565.
     */
    private DisplayImageOptions previewOptions;
    /**
     * When true and the network is connected, downloadTheme starts a ThemeDownloadThread for the
     * theme whose id equals currentThemeId.
     */
    boolean autoStartDownload;
    Context context;
    String currentThemeId;
    String currentThemeName;
    private Handler handler;
    /**
     * The last intent sent to DownloadService by downloadTheme.
     */
    private Intent downloadIntent;
    private ImageLoadingListener imageLoadingListener;
    private LayoutInflater inflater;
    /**
     * Pixel height given to each cover view; computed once in the constructor.
     */
    private int itemWidth;
    /**
     * Applied to the cover image: plain display from SDK 21 on, corners rounded by 2 dp below it,
     * with the same caching and RGB_565 decoding.
     */
    private DisplayImageOptions iconOptions;
    private ThemeManager themeManager;

    /**
     * The analytics events and the optional ThemeDownloadThread fire before the checks below, so
     * they happen even when the download is refused. Each failed check shows a toast and changes
     * no status. When all checks pass, the given ThemeInfo is changed in place to status 6. Three
     * intents carrying the theme and position are then built: a success intent whose action
     * depends on isPurchase, a progress intent, and a failure intent that also carries
     * is_purchase.
     */
    private void downloadTheme(ThemeInfo themeInfo, int position, boolean isPurchase) {
        // The analytics map uses the channel name returned by ThemeManager as key and the theme id
        // as value.
        String channel = ThemeManager.getThemeChannel(context);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(channel, themeInfo.id);
        hashMap.put("name", themeInfo.name);
        if (NetworkUtils.isConnected(context) && this.autoStartDownload && themeInfo.id.equals(this.currentThemeId)) {
            new ThemeDownloadThread(this).start();
        }
        AnalyticsTracker.onEvent(context, "theme_download", hashMap);
        EventTracker.onEvent(context, "theme_download", themeInfo.id);
        String themeDir = ThemeManager.getThemeDir();
        if (!StorageHelper.isExternalStorageAvailable()) {
            Toast.makeText(context, R.string.error_sdcard_not_available, Toast.LENGTH_SHORT).show();
        } else if (!DeviceInfo.isNetworkConnected(context)) {
            Toast.makeText(context, R.string.error_network_not_available, Toast.LENGTH_SHORT).show();
        } else if (StorageUtils.getAvailableStorageMb() < 3) {
            Toast.makeText(context, R.string.toast_storage_space_not_enought, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = isPurchase ? new Intent("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS") : new Intent("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC");
            themeInfo.status = 6;
            intent.putExtra("theme", themeInfo);
            intent.putExtra("position", position);
            Intent progressIntent = new Intent("com.calbevex.assistivetouch.ACTION_THEME_DOWNLOAD_PROGRESS");
            progressIntent.putExtra("theme", themeInfo);
            progressIntent.putExtra("position", position);
            Intent failIntent = new Intent("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL");
            failIntent.putExtra("theme", themeInfo);
            failIntent.putExtra("position", position);
            failIntent.putExtra("is_purchase", isPurchase);
            // Only URLs ending in .zip start the service; any other URL gets the download-failed
            // toast.
            if (themeInfo.downloadUrl.endsWith(".zip")) {
                // The theme directory from ThemeManager, the theme id and its version go to
                // DownloadService together with the three intents.
                this.downloadIntent = DownloadService.createStartIntent(context, themeInfo.downloadUrl, themeDir, themeInfo.id, intent, failIntent, progressIntent, themeInfo.version);
                context.startService(this.downloadIntent);
                Toast.makeText(context, context.getString(R.string.toast_theme_download_begin, new Object[]{themeInfo.getDisplayName()}), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, context.getString(R.string.toast_theme_download_fail, new Object[]{themeInfo.getDisplayName()}), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates a card without a parent. If the root is a CardView, it gets a foreground: a
     * drawable resource below SDK 21, or a themed attribute drawable from SDK 21 on, with the
     * TypedArray recycled after use. Any exception while setting the foreground is printed and the
     * card keeps no foreground. The cover's height is set to itemWidth, so it matches the computed
     * column width.
     */
    private ThemeViewHolder createViewHolder() {
        View inflate = inflater.inflate(R.layout.activity_item_theme_shop, null);
        if (inflate instanceof CardView) {
            CardView cardView = (CardView) inflate;
            try {
                if (Build.VERSION.SDK_INT < 21) {
                    cardView.setForeground(context.getResources().getDrawable(R.drawable.ripple_lowversion_selector));
                } else {
                    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{16843534});
                    cardView.setForeground(obtainStyledAttributes.getDrawable(0));
                    obtainStyledAttributes.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ThemeViewHolder themeViewHolder = new ThemeViewHolder(inflate);
        themeViewHolder.coverView.getLayoutParams().height = this.itemWidth;
        return themeViewHolder;
    }

    public final ArrayList<ThemeInfo> getThemes() {
        return this.themes;
    }

    /**
     * Dispatches on themeInfo.status. Status 1 downloads as a purchase and logs theme_buy events;
     * 2 and 4 download without purchase; 3 clears ThemeManager's bitmap cache and starts a theme
     * change; any other status does nothing. The position i is passed on to the download intents
     * or to startThemeChange.
     */
    public final void handleAction(ThemeInfo themeInfo, int i) {
        ThemeManager themeManager;
        String currentThemePackage;
        switch (themeInfo.status) {
            case 1:
                downloadTheme(themeInfo, i, true);
                Context context = this.context;
                ThemeManager.getInstance();
                String channel = ThemeManager.getThemeChannel(this.context);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(channel, themeInfo.id);
                AnalyticsTracker.onEvent(this.context, "theme_buy", hashMap);
                EventTracker.onEvent(this.context, "theme_buy", themeInfo.id);
                return;
            case 2:
                downloadTheme(themeInfo, i, false);
                return;
            case 3:
                themeManager = this.themeManager;
                Context ctx = this.context;
                themeManager.clearBitmapCache();
                String themeId = themeInfo.id;
                currentThemePackage = ThemeManager.getCurrentThemePackage(this.context);
                // Casts context to ThemeShopActivity, so any other context throws
                // ClassCastException here. The current theme package is read before the change
                // starts, and that value is what the change_theme events record.
                this.themeManager.startThemeChange(i, this.handler, (ThemeShopActivity) this.context, currentThemePackage, themeId);
                HashMap<String, String> changeMap = new HashMap<>();
                changeMap.put("type", currentThemePackage);
                AnalyticsTracker.onEvent(this.context, "change_theme", changeMap);
                EventTracker.onEvent(this.context, "change_theme", currentThemePackage);
                return;
            case 4:
                downloadTheme(themeInfo, i, false);
                return;
            default:
                return;
        }
    }

    /**
     * Only replaces the list; the adapter is not notified here, so the RecyclerView will not
     * redraw until a notify call is made.
     */
    public final void setThemes(ArrayList<ThemeInfo> arrayList) {
        this.themes = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.themes != null ? this.themes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        ThemeInfo themeInfo = (ThemeInfo) this.themes.get(i);
        // New listeners are made on every bind, so each one captures this row's ThemeInfo and
        // position.
        themeViewHolder.itemView.setOnClickListener(new ThemePreviewClickListener(this, themeInfo));
        themeViewHolder.downloadLayout.setTag(themeInfo);
        themeViewHolder.downloadLayout.setOnClickListener(new ThemeItemClickListener(this, i));
        themeViewHolder.nameView.setText(themeInfo.getDisplayName());
        themeViewHolder.downloadCountView.setText(themeInfo.downloadCount);
        // Holders are recycled, so the old images are cleared and grey backgrounds set before the
        // asynchronous loads. This keeps a previous theme's pictures from showing while loading.
        themeViewHolder.iconView.setImageDrawable(null);
        themeViewHolder.iconView.setBackgroundColor(Color.rgb(221, 221, 221));
        themeViewHolder.coverView.setImageDrawable(null);
        ((ViewGroup) themeViewHolder.coverView.getParent()).setBackgroundColor(Color.rgb(221, 221, 221));
        themeViewHolder.coverView.setBackgroundResource(R.drawable.picture_empty96);
        // previewOptions goes to the icon and iconOptions goes to the cover.
        ImageLoaderConfig.getImageLoader(this.context).displayImage(themeInfo.iconUrl, themeViewHolder.iconView, this.previewOptions, this.imageLoadingListener);
        ImageLoaderConfig.getImageLoader(this.context).displayImage(themeInfo.coverUrl, themeViewHolder.coverView, this.iconOptions, this.imageLoadingListener);
        // A null or empty superscript URL hides the badge with INVISIBLE, which keeps its layout
        // space.
        if (themeInfo.superscriptUrl == null || themeInfo.superscriptUrl.equals("")) {
            themeViewHolder.superscriptView.setVisibility(View.INVISIBLE);
        } else {
            themeViewHolder.superscriptView.setVisibility(View.VISIBLE);
            ImageLoaderConfig.getImageLoader(this.context).displayImage(themeInfo.superscriptUrl, themeViewHolder.superscriptView, ImageLoaderConfig.getDisplayOptions());
        }
        Context context = this.context;
        ThemeManager.getInstance();
        ThemeManager.isInternalChannel(this.context);
        // Each status sets the price text, the button background and whether the text or the
        // progress bar shows. The button text is the free string for status 1, bought for 2,
        // installed for 3 and update for 4. Status 5 shows only the used background, and status 6
        // hides the text and shows progress. Any other status leaves these views as the recycled
        // holder had them.
        switch (themeInfo.status) {
            case 1:
                themeViewHolder.priceView.setText(String.valueOf(themeInfo.price));
                themeViewHolder.downloadLayout.setBackgroundResource(R.drawable.selector_themeshop_count);
                themeViewHolder.priceFlagView.setVisibility(View.GONE);
                themeViewHolder.buttonText.setText(this.context.getString(R.string.free));
                themeViewHolder.buttonText.setVisibility(View.VISIBLE);
                themeViewHolder.buttonText.setBackgroundResource(0);
                themeViewHolder.progressBar.setVisibility(View.GONE);
                return;
            case 2:
                themeViewHolder.priceView.setText(String.valueOf(themeInfo.price));
                themeViewHolder.downloadLayout.setBackgroundResource(R.drawable.selector_themeshop_downloadanduse);
                themeViewHolder.priceFlagView.setVisibility(View.GONE);
                themeViewHolder.buttonText.setText(R.string.activity_theme_market_status_bought);
                themeViewHolder.buttonText.setBackgroundResource(0);
                themeViewHolder.buttonText.setVisibility(View.VISIBLE);
                themeViewHolder.progressBar.setVisibility(View.GONE);
                return;
            case 3:
                themeViewHolder.priceView.setText(String.valueOf(themeInfo.price));
                themeViewHolder.downloadLayout.setBackgroundResource(R.drawable.selector_themeshop_downloadanduse);
                themeViewHolder.priceFlagView.setVisibility(View.GONE);
                themeViewHolder.buttonText.setText(R.string.activity_theme_market_status_Installed);
                themeViewHolder.buttonText.setBackgroundResource(0);
                themeViewHolder.buttonText.setVisibility(View.VISIBLE);
                themeViewHolder.progressBar.setVisibility(View.GONE);
                return;
            case 4:
                themeViewHolder.priceView.setText(String.valueOf(themeInfo.price));
                themeViewHolder.downloadLayout.setBackgroundResource(R.drawable.selector_themeshop_update);
                themeViewHolder.priceFlagView.setVisibility(View.GONE);
                themeViewHolder.buttonText.setText(R.string.activity_theme_market_status_update);
                themeViewHolder.buttonText.setBackgroundResource(0);
                themeViewHolder.buttonText.setVisibility(View.VISIBLE);
                themeViewHolder.progressBar.setVisibility(View.GONE);
                return;
            case 5:
                themeViewHolder.priceView.setText(String.valueOf(themeInfo.price));
                themeViewHolder.downloadLayout.setBackgroundColor(0);
                themeViewHolder.priceFlagView.setVisibility(View.GONE);
                themeViewHolder.buttonText.setText("");
                themeViewHolder.buttonText.setBackgroundResource(R.drawable.themeshop_used_bg);
                themeViewHolder.buttonText.setVisibility(View.VISIBLE);
                themeViewHolder.progressBar.setVisibility(View.GONE);
                return;
            case 6:
                themeViewHolder.priceView.setText(String.valueOf(themeInfo.price));
                themeViewHolder.downloadLayout.setBackgroundColor(0);
                themeViewHolder.priceFlagView.setVisibility(View.GONE);
                themeViewHolder.buttonText.setText("");
                themeViewHolder.buttonText.setBackgroundResource(0);
                themeViewHolder.buttonText.setVisibility(View.GONE);
                themeViewHolder.progressBar.setVisibility(View.VISIBLE);
                // Progress is looked up by the versioned name built from id and version; with no
                // entry yet, the bar shows 0.
                DownloadProgress downloadProgress = (DownloadProgress) DownloadRegistry.progressMap.get(DownloadService.getVersionedName(themeInfo.id, themeInfo.version));
                ProgressBar progressBar = themeViewHolder.progressBar;
                int progress = downloadProgress == null ? 0 : downloadProgress.progress;
                progressBar.setProgress(progress);
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createViewHolder();
    }

    /**
     * The context is kept for the adapter's lifetime and, for theme changes, must be a
     * ThemeShopActivity.
     */
    public ThemeShowAdapter(Context context, ArrayList<ThemeInfo> themes, boolean autoStartDownload, String currentThemeId, String currentThemeName, Handler handler) {
        this.autoStartDownload = false;
        this.imageLoadingListener = new ThemeImageLoadListener((byte) 0);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.themes = themes;
        Context ctx = this.context;
        this.themeManager = ThemeManager.getInstance();
        this.handler = handler;
        this.autoStartDownload = autoStartDownload;
        this.currentThemeId = currentThemeId;
        this.currentThemeName = currentThemeName;
        this.iconOptions = new DisplayImageOptions.Builder().displayer(Build.VERSION.SDK_INT > 20 ? new SimpleBitmapDisplayer() : new RoundedBitmapDisplayer(DisplayUtils.dpToPx(this.context, 2.0f))).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        this.previewOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.picture_empty48).showImageForEmptyUri(R.drawable.picture_empty48).showImageOnFail(R.drawable.picture_empty48).displayer(new SimpleBitmapDisplayer()).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Worked example for itemWidth: with widthPixels 1080, SDK 21 or later and a 16 px item
        // spacing, (1080 - 0 - 48) / 2 = 516. Below SDK 21 at density 3, a further (int)(3 × 2 ×
        // 20 / 3) = 40 px is subtracted, giving (1080 - 40 - 48) / 2 = 496.
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // Width of one of the two columns
        this.itemWidth = (displayMetrics.widthPixels - (Build.VERSION.SDK_INT >= 21 ? 0 : (int) ((displayMetrics.density * 2.0f) * 20.0f * 1.0f / 3.0f)) - this.context.getResources().getDimensionPixelSize(R.dimen.recycleview_item_spacing) * 3) / 2;
    }
}
