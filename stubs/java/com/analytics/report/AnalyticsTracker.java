package com.analytics.report;

/** Stand-in: one of the analytics SDK's names; the members are in {@link com.analytics.AnalyticsBase}. */
public final class AnalyticsTracker extends com.analytics.AnalyticsBase {
}
