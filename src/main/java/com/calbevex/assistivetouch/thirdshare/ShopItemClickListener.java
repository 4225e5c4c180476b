/*
 * Handles a tap on a store in ShopCommentActivity's grid. It opens that store's page for this app
 * and marks the activity so that its onResume counts the visit as a comment. The choice is also
 * logged to both analytics agents.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.statistics.agent.StatisticsAgent;

import java.util.HashMap;

final class ShopItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ShopCommentActivity activity;

    ShopItemClickListener(ShopCommentActivity commentActivity)
    {
        super();
        activity = commentActivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Offline taps show a toast and leave commentSubmitted unchanged, so no reward is checked
        // on return.
        if (!NetworkUtils.isNetworkAvailable(activity))
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the store starts, so the onResume that runs on return sees it.
        activity.commentSubmitted = true;
        Intent intent = new Intent("android.intent.action.VIEW");
        // Position i indexes the adapter, which only holds the first six stores.
        ShopAppInfo shopapp = (ShopAppInfo)activity.adapter.getItem(i);
        // An explicit component sends the market URI to the store the user picked, not to a
        // chooser or a default handler.
        intent.setComponent(new ComponentName(shopapp.getPackageName(), shopapp.getActivityName()));
        intent.setData(Uri.parse((new StringBuilder("market://details?id=")).append(activity.getApplicationContext().getPackageName()).toString()));
        HashMap hashmap = new HashMap();
        // "pacakgename" is the event key as spelled here; reports that read this event must use
        // the same spelling.
        hashmap.put("pacakgename", shopapp.getPackageName());
        AnalyticsAgent.onEvent(activity.getApplicationContext(), "comment_appstore", hashmap);
        StatisticsAgent.onEvent(activity, "comment_appstore", shopapp.getPackageName());
        activity.startActivity(intent);
    }
}
