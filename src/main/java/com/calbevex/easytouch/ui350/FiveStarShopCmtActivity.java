package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.tracking.AnalyticsTracker;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.thirdshare.AppLabelComparator;
import com.calbevex.assistivetouch.thirdshare.ShopAppAdapter;
import com.calbevex.assistivetouch.thirdshare.ShopAppInfo;
import com.calbevex.assistivetouch.ui.NoScrollGridView21;
import com.calbevex.simpletools.common.BaseActivity;
import com.stats.tracking.EventTracker;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FiveStarShopCmtActivity extends BaseActivity {

    private static final String TAG = FiveStarShopCmtActivity.class.getSimpleName();

    List<ShopAppInfo> shareItems = null;
    ShopAppAdapter adapter;

    boolean commentFlag = false;
    Handler handler = new Handler();


    public static void start(Context mContext) {
        // Without a network only the toast is shown, and the activity is never started.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            String toastMsg = mContext.getResources().getString(R.string.error_network_not_available);
            Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(mContext, FiveStarShopCmtActivity.class);
            // NEW_TASK is needed because the caller may pass a non-activity context, such as the
            // rating dialog's context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
    }

    private List<ResolveInfo> queryMarketApps(Context mContext) {
        List<ResolveInfo> apps = new ArrayList<ResolveInfo>();
        List<ResolveInfo> marketLaunchers=null;
        try {
            Intent queryIntent = new Intent(Intent.ACTION_VIEW);
            queryIntent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
            PackageManager pkManager = mContext.getPackageManager();
            // Flags 0 returns every activity that can view the URI. The result is sorted by
            // display name, and any exception is reported to both trackers and turned into null.
            marketLaunchers = pkManager.queryIntentActivities(queryIntent, 0);
            Collections.sort(marketLaunchers, new ResolveInfo.DisplayNameComparator(pkManager));
        } catch (Exception e) {
            AnalyticsTracker.trackException(mContext, e);
            EventTracker.trackError(mContext, e.getMessage());
            e.printStackTrace();
            marketLaunchers = null;
        }
        return marketLaunchers;
    }

    // Builds the list of market apps that can show this app's store page; null when the query failed
    private List<ShopAppInfo> getShopAppInfos() {
        List<ShopAppInfo> items = new ArrayList<ShopAppInfo>();
        PackageManager pkManager = getPackageManager();
        List<ResolveInfo> marketLaunchers = queryMarketApps(this);
        if (marketLaunchers == null) {
            items = null;
        } else {
            for (ResolveInfo info : marketLaunchers) {
                ShopAppInfo item = new ShopAppInfo();
                item.setPackageName(info.activityInfo.packageName);
                item.setActivityName(info.activityInfo.name);
                // Labels are trimmed, and that trimmed text is what AppLabelComparator orders the
                // grid by below.
                item.setLabel(info.loadLabel(pkManager).toString().trim());
                item.setIcon(info.loadIcon(pkManager));
                items.add(item);
            }
            // This second sort decides the final grid order and replaces the display-name order
            // from the query.
            Collections.sort(items, new AppLabelComparator());
        }
        return items;
    }


    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout contentView = (LinearLayout) View.inflate(this, R.layout.activity_share_alert, null);

        // The oversized minimum width makes the content stretch as wide as the window allows.
        contentView.setMinimumWidth(10000);
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.y = -1000;
        // Anchors the window to the bottom; the attributes are applied through
        // onWindowAttributesChanged before the content is set.
        p.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(p);
        setContentView(contentView);

        // The flag is restored here and again in onRestoreInstanceState, so it holds whichever ran
        // last.
        if (savedInstanceState != null) {
            commentFlag = savedInstanceState.getBoolean("bCommentFlag", false);
        }

        NoScrollGridView21 gridView = (NoScrollGridView21) contentView.findViewById(R.id.content_list);
        TextView titleView = (TextView) contentView.findViewById(R.id.share_title);
        titleView.setText(getResources().getString(R.string.settings_rate));

        shareItems = getShopAppInfos();
        // Covers both a failed query (null) and zero market apps. finish() does not stop onCreate,
        // so the rest of this method still returns normally.
        if (shareItems == null || shareItems.size() == 0) {
            String toastMsg = getResources().getString(R.string.error_no_app_market_available);
            Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            adapter = new ShopAppAdapter(this, shareItems);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new FiveStarItemClickListener(this));
            contentView.findViewById(R.id.lay_share_alert).getBackground().setAlpha(0xff);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            commentFlag = savedInstanceState.getBoolean("bCommentFlag", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag closes the screen as soon as it resumes and is cleared, so it is not saved
        // as true again.
        if (commentFlag) {
            finish();
            commentFlag = false;
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate and onRestoreInstanceState read back.
        outState.putBoolean("bCommentFlag", commentFlag);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
