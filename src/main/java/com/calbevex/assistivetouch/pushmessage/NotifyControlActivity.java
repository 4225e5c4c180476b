/*
 * Turns a tap on a push notification into navigation. It reads the "action" and "msgid" extras
 * from the launching intent and starts whatever that action names: a screen in this app, the app's
 * entry point, a market page, the theme shop or a URL. It then always finishes, so it never shows
 * a screen of its own. Intents aimed at this app's own classes are built by buildComponentIntent
 * against the app's package.
 */
package com.calbevex.assistivetouch.pushmessage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.easytouch.ui350.MainSplashActivity;
import com.calbevex.easytouch.ui350.ThemeShopActivity;

public class NotifyControlActivity extends Activity
{
    /**
     * Filled from the "msgid" extra and used only as the "messageid" extra for the theme shop; it
     * stays null when the intent has no extras.
     */
    String messageId;

    /*
        根据不同的命令式,处理Activity的显示
    */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The flags are added before anything is started, so a tap made while the device is locked
        // can still show its target over the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, action is null, no branch below matches, and the activity just finishes.
        String action = bundle != null ? bundle.getString("action") : null;
        if (bundle != null)
            messageId = bundle.getString("msgid");
        if ("com.calbevex.easytouch.intent.notify.go_activity".equals(action)) {
            String activityname = "";
            if (bundle != null)
                activityname = bundle.getString("activityname");
            // An activity name that is null or not in this package makes startActivity throw; that
            // is swallowed, and finish() still runs.
            try {
                Intent tempIntent = buildComponentIntent(this, activityname);
                startActivity(tempIntent);
            } catch (Exception e) {
            }
        } else if ("com.calbevex.easytouch.intent.notify.go_app".equals(action)) {
            // Opens the splash screen explicitly as a MAIN/LAUNCHER entry in a new task, the same
            // way a launcher icon would.
            Intent tempIntent = new Intent();
            tempIntent.setComponent(new ComponentName(getApplicationContext(), MainSplashActivity.class));
            tempIntent.setAction("android.intent.action.MAIN");
            tempIntent.addCategory("android.intent.category.LAUNCHER");
            tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tempIntent);
        } else if ("com.calbevex.easytouch.intent.notify.go_custom_market".equals(action)) {
            String packageName = "";
            if (bundle != null)
                packageName = bundle.getString("packagename");
            Intent tempIntent = new Intent("android.intent.action.VIEW");
            tempIntent.setData(Uri.parse((new StringBuilder("market://details?id=")).append(packageName).toString()));
            try {
                startActivity(tempIntent);
            } catch (Exception e) {
            }
        } else if ("com.calbevex.easytouch.intent.notify.go_custom_pushtheme".equals(action)) {
            String themeName = "";
            if (bundle != null)
                themeName = bundle.getString("themename");
            // The click report runs only when the network is up, on its own thread, and is not
            // waited for.
            if (NetworkUtils.isNetworkAvailable(this)) {
                ClickReportThread reportThread = new ClickReportThread(this);
                reportThread.start();
            }
            // The theme shop is opened by class name through the same helper, with extras marking
            // it as coming from a push and naming the theme.
            Intent tempIntent = buildComponentIntent(this, ThemeShopActivity.class.getName());
            tempIntent.putExtra("pushtheme_flag", true);
            tempIntent.putExtra("pushtheme_name", themeName);
            tempIntent.putExtra("messageid", messageId);
            // The network is checked again; only when online is the app's new-theme flag cleared.
            if (NetworkUtils.isNetworkAvailable(this))
            {
                Context context = getApplicationContext();
                ThemeManager.getInstance();
                ThemeManager.setNewThemeExists(getApplicationContext(), false);
            }
            startActivity(tempIntent);
        } else if ("com.calbevex.easytouch.intent.notify.go_url".equals(action)) {
            String url = "";
            if (bundle != null)
                url = bundle.getString("url");
            Intent tempIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try
            {
                startActivity(tempIntent);
            }
            catch (Exception e)
            {

            }
        }

        // Reached after every branch, including an unknown action, so this activity never stays on
        // screen.
        finish();
    }

    /**
     * Builds a MAIN intent whose component is the fully qualified class name s inside the calling
     * context's own package.
     */
    private static Intent buildComponentIntent(Context context, String s)
    {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(new ComponentName(context.getPackageName(), s));
        return intent;
    }
}
