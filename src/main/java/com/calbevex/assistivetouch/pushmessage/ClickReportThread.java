/*
 * Reports a "click" theme statistic for the owning activity's message id on a thread of its own.
 * Any exception is sent to both the analytics and statistics error reporters and printed, never
 * rethrown.
 */
package com.calbevex.assistivetouch.pushmessage;

import android.content.Context;

import com.analytics.agent.AnalyticsAgent;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.statistics.agent.StatisticsAgent;

final class ClickReportThread extends Thread
{
    final NotifyControlActivity activity;

    ClickReportThread(NotifyControlActivity notifycontrolactivity)
    {
        super();
        activity = notifycontrolactivity;
    }

    public final void run()
    {
        try
        {
            Context context = activity.getApplicationContext();
            ThemeManager.getInstance();
            ThemeManager.reportThemeStatistic(activity.getApplicationContext(), activity.messageId, "click");
        }
        catch (Exception e)
        {
            // Catching here keeps a failed report from escaping run() as an uncaught exception on
            // this thread.
            AnalyticsAgent.reportError(activity.getApplicationContext(), e);
            StatisticsAgent.reportError(activity.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
