/*
 * Receives theme broadcasts for the theme shop and forwards them to the fragment on the selected
 * tab of the activity's pager. Progress redraws that fragment's list. A purchase or download
 * success shows a snackbar and installs the theme through the fragment. A download failure shows a
 * message chosen by the failure's class, reloads the fragment's themes against the current theme
 * package, and then shows the generic failure message. Each fragment step depends on
 * activity.pagerAdapter, viewPager and selectedTab, and is skipped when the adapter is null.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;

import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.adapter350.ThemeShowAdapter;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ThemeShopFragment;
import com.calbevex.common.download.error.DownloadException;
import com.calbevex.common.download.error.DownloadStopException;
import com.tracking.sdk.EventTracker;
import com.calbevex.assistivetouch.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

final class ThemeShopReceiver extends BroadcastReceiver {

    final ThemeShopActivity activity;

    ThemeShopReceiver(ThemeShopActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.calbevex.assistivetouch.ACTION_THEME_DOWNLOAD_PROGRESS"
                .equals(action)) {
            int downloadProgress = intent.getIntExtra(
                    "progress",
                    0);
            // The guard keeps selectedTab a valid page: with getCount() of 3, tabs 0 to 2 pass and
            // tab 3 is skipped. A missing progress extra reads as 0 and passes.
            if (downloadProgress <= 100
                    && this.activity.pagerAdapter != null
                    && this.activity.pagerAdapter.getCount() > this.activity
                    .selectedTab) {
                this.activity.pagerAdapter.instantiateFragment(this.activity.viewPager, this.activity
                        .selectedTab);
                // Only the selected tab's list is notified, and a null adapter from the fragment
                // skips the redraw.
                ThemeShowAdapter themeShowAdapter =
                        this.activity.pagerAdapter.instantiateFragment(this.activity.viewPager, this.activity
                                .selectedTab).getAdapter();
                if (themeShowAdapter != null) {
                    // A failure while redrawing is printed and swallowed, so the receiver keeps
                    // handling later broadcasts.
                    try {
                        themeShowAdapter.notifyDataSetChanged();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        } else if ("com.calbevex.intent.ACTION_THEME_PURCHASE_SUCCESS"
                .equals(action)) {
            ThemeInfo themeInfo = (ThemeInfo) intent
                    .getSerializableExtra("theme");
            int position = ((Integer) intent
                    .getSerializableExtra("position"))
                    .intValue();
            // The snackbar is anchored on the view pager and shows the success string followed by
            // ":" and the display name.
            Snackbar.make(activity.viewPager, context
                    .getString(R.string.updatedialog_success, themeInfo.getDisplayName())
                    + ":" + themeInfo.getDisplayName(), Snackbar.LENGTH_LONG).show();
            // With no pager adapter the snackbar still shows, but no install starts.
            if (this.activity.pagerAdapter != null) {
                ThemeShopFragment themeShopFragment = this.activity.pagerAdapter
                        .instantiateFragment(this.activity.viewPager,
                                this.activity.selectedTab);
                // The install goes through whichever fragment is on the selected tab and uses the
                // theme carried in the broadcast.
                themeShopFragment.installTheme(context, themeInfo);
            }
            String channel = ThemeManager
                    .getThemeChannel(this.activity.context);
            HashMap<String, String> classifyInfo = new HashMap<String, String>();
            classifyInfo.put(channel, themeInfo.themeId);
            classifyInfo.put("name", themeInfo.name);
            // The event records the theme id under theme_download_success; the download-success
            // branch below sends no event.
            EventTracker.onEvent(this.activity.context,
                    "theme_download_success", themeInfo.themeId);
        } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_SUCC".equals(action)) {
            // This follows the purchase path but sends no tracking event.
            ThemeInfo themeInfo = (ThemeInfo) intent
                    .getSerializableExtra("theme");
            int position = ((Integer) intent
                    .getSerializableExtra("position"))
                    .intValue();
            Snackbar.make(activity.viewPager, context
                    .getString(R.string.updatedialog_success, themeInfo.getDisplayName())
                    + ":" + themeInfo.getDisplayName(), Snackbar.LENGTH_LONG).show();
            if (this.activity.pagerAdapter != null) {
                ThemeShopFragment themeShopFragment = this.activity.pagerAdapter
                        .instantiateFragment(this.activity.viewPager,
                                this.activity.selectedTab);
                themeShopFragment.installTheme(context, themeInfo);
            }
        } else if ("com.calbevex.intent.ACTION_THEME_DOWNLOAD_FAIL".equals(action)) {
            // The ThemeInfo's display name is used in every failure message below, including the
            // one shown after the try.
            ThemeInfo theme = (ThemeInfo) intent
                    .getSerializableExtra("theme");

            try {
                // The failure type is a Class object. It is read as a Serializable first and from
                // the parcelable extra when that is null.
                Class<?> exception_class = (Class<?>) intent
                        .getSerializableExtra("exception");
                if (exception_class == null) {
                    exception_class = (Class<?>) (Object) intent
                            .getParcelableExtra("exception");
                }

                if (exception_class != null) {
                    // Each branch compares the exact class with equals, so an unlisted subclass,
                    // such as an IOException subtype other than FileNotFoundException, gets the
                    // generic failure message.
                    if (exception_class
                            .equals(DownloadStopException.class)) {
                        Snackbar.make(activity.viewPager, context.getString(
                                R.string.toast_server_error, theme.getDisplayName()),
                                Snackbar.LENGTH_LONG).show();
                    } else if (exception_class
                            .equals(ConnectTimeoutException.class)
                            || exception_class
                            .equals(SocketTimeoutException.class)) {
                        // Connect and socket time-outs, and SocketException below, all use the
                        // time-out message.
                        Snackbar.make(activity.viewPager, context.getString(
                                R.string.toast_socket_time_out, theme.getDisplayName()),
                                Snackbar.LENGTH_LONG).show();
                    } else if (exception_class
                            .equals(DownloadException.class)
                            || exception_class
                            .equals(HttpHostConnectException.class)) {
                        Snackbar.make(activity.viewPager, context.getString(
                                R.string.toast_network_error, theme.getDisplayName()),
                                Snackbar.LENGTH_LONG).show();
                    } else if (exception_class.equals(IOException.class)) {
                        Snackbar.make(activity.viewPager, context.getString(
                                R.string.toast_io_exception, theme.getDisplayName()),
                                Snackbar.LENGTH_LONG).show();
                    } else if (exception_class
                            .equals(SocketException.class)) {
                        Snackbar.make(activity.viewPager, context.getString(
                                R.string.toast_socket_time_out, theme.getDisplayName()),
                                Snackbar.LENGTH_LONG).show();
                    } else if (exception_class
                            .equals(FileNotFoundException.class)) {
                        Snackbar.make(activity.viewPager, context.getString(
                                R.string.toast_file_not_found, theme.getDisplayName()),
                                Snackbar.LENGTH_LONG).show();
                    } else {
                        Snackbar.make(activity.viewPager, context.getString(
                                R.string.toast_theme_download_fail,
                                theme.getDisplayName()), Snackbar.LENGTH_LONG).show();
                    }
                }
                // Anything thrown in this try is printed and swallowed, so the reload and the
                // final snackbar below still run.
                exception_class.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After a failure, the selected fragment reloads its themes with the current theme's
            // package and false as its second argument.
            if (this.activity.pagerAdapter != null) {
                ThemeShopFragment themeShopFragment = this.activity.pagerAdapter
                        .instantiateFragment(this.activity.viewPager,
                                this.activity.selectedTab);
                ThemeManager.getInstance();
                String themePackage = ThemeManager
                        .getCurrentThemePackage(this.activity.context);
                themeShopFragment.reloadThemes(themePackage, false);
            }
            // This generic failure snackbar shows on every failure broadcast, after any specific
            // one from the try above.
            Snackbar.make(activity.viewPager, context.getString(
                    R.string.toast_theme_download_fail, theme.getDisplayName()),
                    Snackbar.LENGTH_LONG).show();
        }
    }
}
