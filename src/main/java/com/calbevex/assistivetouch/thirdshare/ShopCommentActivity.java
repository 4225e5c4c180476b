/*
 * Bottom sheet that lists the installed app stores able to open this app's market page, so the
 * user can leave a comment. Picking a store, in ShopItemClickListener, sets commentSubmitted and
 * opens that store. When the user comes back, onResume treats this as a comment, grants a coin
 * through RegistrationLauncher if ShareUtils allows it, and closes the sheet. The flag is saved
 * and restored so it survives the activity being rebuilt while the store is in front.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.theme.RegistrationLauncher;
import com.calbevex.simpletools.common.BaseActivity;
import com.statistics.agent.StatisticsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ShopCommentActivity extends BaseActivity
{

    private static final String TAG = ShopCommentActivity.class.getSimpleName();
    ShopAppAdapter adapter;
    private RegistrationLauncher coinManager;
    List<ShopAppInfo> shopApps;
    /**
     * Set by ShopItemClickListener just before a store is opened; onResume reads it and clears it.
     */
    boolean commentSubmitted;

    public ShopCommentActivity()
    {
        shopApps = null;
        commentSubmitted = false;
    }

    /**
     * Checks the network before launching; when offline, only a toast is shown and nothing starts.
     */
    public static void start(Context context)
    {
        if (!NetworkUtils.isNetworkAvailable(context))
        {
            Toast.makeText(context, context.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(context, ShopCommentActivity.class));
    }

    private List<ResolveInfo> loadMarketApps(Context context)
    {
        try
        {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse((new StringBuilder("market://details?id=")).append(getApplicationContext().getPackageName()).toString()));
            PackageManager packageManager = context.getPackageManager();
            List <ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            Collections.sort(resolveInfos, new android.content.pm.ResolveInfo.DisplayNameComparator(packageManager));
            return resolveInfos;
        }
        catch (Exception e)
        {
            AnalyticsAgent.reportError(context, e);
            StatisticsAgent.reportError(context, e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
    }

    protected void onCreate(Bundle bundle)
    {
        List<ShopAppInfo> loadedApps = null;
        super.onCreate(bundle);
        // Created before any UI, because onResume may need it to grant the coin as soon as the
        // screen resumes.
        coinManager = new RegistrationLauncher(getApplicationContext());
        LinearLayout linearlayout = (LinearLayout)View.inflate(this, R.layout.activity_share_alert, null);
        linearlayout.setMinimumWidth(10000);
        android.view.WindowManager.LayoutParams layoutparams = getWindow().getAttributes();
        layoutparams.x = 0;
        layoutparams.y = -1000;
        layoutparams.gravity = 80;
        // The changed window attributes are applied before the content is set, which positions the
        // sheet.
        onWindowAttributesChanged(layoutparams);
        setContentView(linearlayout);
        // The flag is also read here, so it is in place before the first onResume after the
        // activity is rebuilt.
        if (bundle != null)
            commentSubmitted = bundle.getBoolean("bCommentFlag", false);
        GridView grid = (GridView)linearlayout.findViewById(R.id.content_list);
        String app_icons[] = getResources().getStringArray(R.array.share_plats_icon);
        String app_names[] = getResources().getStringArray(R.array.share_plats_name);
        List<ShopAppInfo> appList = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        List <ResolveInfo> resolveInfos = loadMarketApps(this);
        if (resolveInfos != null)
        {
            ShopAppInfo shopApp;
            // Each ShopAppInfo is filled in the loop body and added in the update clause, so every
            // resolved activity becomes one entry.
            for(Iterator iterator = resolveInfos.iterator(); iterator.hasNext(); appList.add(shopApp))
            {
                ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
                shopApp = new ShopAppInfo();
                shopApp.setPackageName(resolveInfo.activityInfo.packageName);
                shopApp.setActivityName(resolveInfo.activityInfo.name);
                // Labels are trimmed, so stray spaces do not change the sort order below.
                shopApp.setLabel(resolveInfo.loadLabel(packageManager).toString().trim());
                shopApp.setIcon(resolveInfo.loadIcon(packageManager));
            }

            // Sorts again by trimmed label with the locale collator, replacing the PackageManager
            // display-name order.
            Collections.sort(appList, new AppLabelComparator());
            loadedApps = appList;
        }
        shopApps = loadedApps;
        // When no store can open the page, or the query failed, the user is told and the sheet
        // closes before any adapter is made.
        if (shopApps == null || shopApps.size() == 0)
        {
            Toast.makeText(this, getResources().getString(R.string.error_no_app_market_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else
        {
            adapter = new ShopAppAdapter(this, shopApps);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new ShopItemClickListener(this));
            return;
        }
    }

    protected void onRestoreInstanceState(Bundle bundle)
    {
        super.onRestoreInstanceState(bundle);
        if (bundle != null)
            commentSubmitted = bundle.getBoolean("bCommentFlag", false);
    }

    protected void onResume()
    {
        super.onResume();
        // False on the first show, so this only acts when returning from a store opened from this
        // sheet.
        if (commentSubmitted)
        {
            // The coin is requested and the count incremented only when ShareUtils allows one
            // more; otherwise only a notice is shown. Either way the sheet finishes.
            if ( true == ShareUtils.canGetCommentCoin(this))
            {
                Toast.makeText(this, getResources().getString(R.string.str_comment_success), Toast.LENGTH_LONG).show();
                coinManager.register(new GoldResultListener(this), "app");
                ShareUtils.incrementCommentCoinNum(this);
            } else
            {
                Toast.makeText(this, getResources().getString(R.string.str_comment_cant_get_coin), Toast.LENGTH_LONG).show();
            }
            finish();
            commentSubmitted = false;
            finish();
        }
    }

    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // Saved so that a rebuilt activity still knows a store was opened.
        bundle.putBoolean("bCommentFlag", commentSubmitted);
    }

    /**
     * Any touch that reaches the activity itself, and not the grid, closes the sheet.
     */
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        finish();
        return true;
    }
}
